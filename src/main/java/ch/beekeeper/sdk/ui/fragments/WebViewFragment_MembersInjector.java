/*
 * Fills the injectable fields of a WebViewFragment under Dagger's MembersInjector contract. Ten
 * providers are captured at construction, and injectMembers resolves each one and writes the
 * result into the fragment. It first sets the Android injector and the six inherited BaseFragment
 * fields through the supertypes' helpers. It then sets the fragment's own credentials,
 * configuration and connectivity service through the static setters below.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  /**
   * A second ConnectivityService provider, separate from networkProvider: networkProvider fills
   * the inherited network field and this one fills the fragment's own connectivityService field;
   * each is queried separately, so the two fields hold one object only if the binding behind them
   * hands out the same instance.
   */
  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * The ten parameters are stored in the order create passes them; swapping the two
   * ConnectivityService providers would compile but send each value to the other field.
   */
  public WebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  /**
   * Forwards all ten providers unchanged to the constructor and returns the injector as a
   * MembersInjector.
   */
  public static MembersInjector<WebViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new WebViewFragment_MembersInjector(androidInjectorProvider, colorsProvider, preferencesProvider, networkProvider, errorHandlerProvider, analyticsProvider, viewModelFactoryProvider, credentialsProvider, beekeeperConfigProvider, connectivityServiceProvider);
  }

  /**
   * Resolves every provider once per call, in a fixed order: supertype fields first, then the
   * three fields declared on WebViewFragment.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on only WebViewFragment's own fields are written, after every inherited field is
    // already populated.
    injectCredentials(instance, credentialsProvider.get());
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the matching field must stay non-private and
   * visible from this package; other code can call a setter alone to set that single field.
   */
  public static void injectCredentials(WebViewFragment instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectBeekeeperConfig(WebViewFragment instance,
      BeekeeperConfig beekeeperConfig) {
    instance.beekeeperConfig = beekeeperConfig;
  }

  public static void injectConnectivityService(WebViewFragment instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }
}
