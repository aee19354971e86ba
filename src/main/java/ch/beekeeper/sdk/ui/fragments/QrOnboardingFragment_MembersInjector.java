/*
 * Injects a QrOnboardingFragment, a BaseFragment subtype, from eight providers: the Android
 * injector, the six inherited fields through BaseFragment_MembersInjector's helpers, and a
 * credentials object of its own. create forwards its arguments to the constructor, and
 * injectMembers calls get on each provider once per call, inherited members first. Both this
 * fragment and the image fragment receive credentials, but each injector writes its own class's
 * field through its own injectCredentials.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class QrOnboardingFragment_MembersInjector implements MembersInjector<QrOnboardingFragment> {
  /**
   * Provider fields are final and set once in the constructor; the injector keeps no other state,
   * so one instance can inject many fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The one dependency beyond the base set; injectMembers resolves it last.
   */
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public QrOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.credentialsProvider = credentialsProvider;
  }

  /**
   * Eight positional parameters mirroring the constructor; each provider type differs, so a
   * reordering fails to compile.
   */
  public static MembersInjector<QrOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new QrOnboardingFragment_MembersInjector(androidInjectorProvider, colorsProvider, preferencesProvider, networkProvider, errorHandlerProvider, analyticsProvider, viewModelFactoryProvider, credentialsProvider);
  }

  /**
   * A provider that throws stops the sequence. For example, a failing analytics provider leaves
   * the view model factory and credentials unset, while earlier fields stay assigned.
   */
  @Override
  public void injectMembers(QrOnboardingFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Separate from ImageFragment_MembersInjector.injectCredentials because each takes its own
   * fragment type; it assigns without a null check.
   */
  public static void injectCredentials(QrOnboardingFragment instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
