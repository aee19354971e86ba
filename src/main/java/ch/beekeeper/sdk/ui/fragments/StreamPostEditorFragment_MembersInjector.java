/*
 * Fills the injectable fields of a StreamPostEditorFragment under Dagger's MembersInjector
 * contract. The constructor, reached through the static create method, stores one Provider per
 * dependency, and injectMembers later pulls a value from each and writes it into the fragment. The
 * Android injector and the six BaseFragment fields are set through those supertypes' own injector
 * helpers before the fragment's single field, profileService, is set.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StreamPostEditorFragment_MembersInjector implements MembersInjector<StreamPostEditorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  /**
   * Keeps the providers rather than their values, so no dependency is resolved until injectMembers
   * runs; the parameter order must match create, which forwards its arguments by position.
   */
  public StreamPostEditorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and only forwards the eight
   * providers, in the same order, to the constructor.
   */
  public static MembersInjector<StreamPostEditorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new StreamPostEditorFragment_MembersInjector(androidInjectorProvider, colorsProvider, preferencesProvider, networkProvider, errorHandlerProvider, analyticsProvider, viewModelFactoryProvider, profileServiceProvider);
  }

  /**
   * Every call asks each provider for a value again, so whether two fragments share an object
   * depends on how the binding behind that provider is scoped.
   */
  @Override
  public void injectMembers(StreamPostEditorFragment instance) {
    // Inherited fields are written first, so by the time profileService is set every
    // DaggerFragment and BaseFragment field already holds its dependency.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * Static so other code can set just this field without building the whole injector; the direct
   * assignment needs profileService to be non-private and visible from this package.
   */
  public static void injectProfileService(StreamPostEditorFragment instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }
}
