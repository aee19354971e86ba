/*
 * Supplies seven dependencies to an AuthenticatorActivity whose instance already exists, following
 * Dagger's MembersInjector contract. The constructor or create records one Provider for each of
 * the seven fields. injectMembers then requests one value from each and passes it to a static
 * setter that assigns the activity's field. The setters can also be called separately to set a
 * single field. Because they write the fields directly, AuthenticatorActivity must not make those
 * fields private.
 */
package ch.beekeeper.sdk.ui.authentication;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatorActivity_MembersInjector implements MembersInjector<AuthenticatorActivity> {
  // Each provider is held for the injector's lifetime, and get is called on it once per
  // injectMembers call, so what the activity receives on repeated injection depends on how that
  // binding is scoped.
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  // Providers are stored without null checks, so a null provider is only noticed as a
  // NullPointerException when injectMembers reaches it.
  public AuthenticatorActivity_MembersInjector(Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.credentialsProvider = credentialsProvider;
    this.preferencesProvider = preferencesProvider;
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.appStateProvider = appStateProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  public static MembersInjector<AuthenticatorActivity> create(
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider, Provider<AppStateHelper> appStateProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new AuthenticatorActivity_MembersInjector(beekeeperConfigProvider, credentialsProvider, preferencesProvider, colorsProvider, analyticsProvider, appStateProvider, connectivityServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticatorActivity instance) {
    // Config goes in first and connectivity last. If any get call throws, the fields after it are
    // not assigned in this pass, so the activity should not rely on them until injectMembers has
    // returned normally.
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectColors(instance, colorsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }

  public static void injectBeekeeperConfig(AuthenticatorActivity instance,
      BeekeeperConfig beekeeperConfig) {
    // A null instance makes this assignment throw a NullPointerException, while a null config
    // value is stored as given.
    instance.beekeeperConfig = beekeeperConfig;
  }

  public static void injectCredentials(AuthenticatorActivity instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectPreferences(AuthenticatorActivity instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectColors(AuthenticatorActivity instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectAnalytics(AuthenticatorActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppState(AuthenticatorActivity instance, AppStateHelper appState) {
    instance.appState = appState;
  }

  public static void injectConnectivityService(AuthenticatorActivity instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }
}
