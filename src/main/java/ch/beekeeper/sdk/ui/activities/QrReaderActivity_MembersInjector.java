/*
 * Fills five fields of an existing QrReaderActivity: each injectMembers call pulls one value from
 * every stored provider and passes it to a static setter. Four values go through the
 * DaggerAppCompatActivity and Activity setters, and the error handler is set by this class's own
 * injectErrorHandler. Unlike the other two injectors in this package, it calls no BaseActivity
 * setters.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class QrReaderActivity_MembersInjector implements MembersInjector<QrReaderActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public QrReaderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Keeps the five providers without null checks; a null provider surfaces as a
    // NullPointerException on the first injectMembers call.
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<QrReaderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new QrReaderActivity_MembersInjector(androidInjectorProvider, colorsProvider, analyticsProvider, viewModelFactoryProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(QrReaderActivity instance) {
    // A failing get stops the sequence here, leaving the later fields, errorHandler included,
    // unassigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null ErrorHandler is stored as is, and a second
   * call simply overwrites the earlier reference.
   */
  public static void injectErrorHandler(QrReaderActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
