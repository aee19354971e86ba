/*
 * Assigns nine dependency fields of a LogoutManager that already exists, following Dagger's
 * MembersInjector contract. An injector built with create or its constructor keeps one Provider
 * per field, and injectMembers takes a single value from each and passes it to the matching static
 * setter. LogoutManager_Factory also calls those setters directly after it builds a LogoutManager
 * from a Context. This class therefore serves both to inject an existing object and to complete a
 * freshly constructed one. The Context that LogoutManager's constructor needs is not handled here.
 */
package ch.beekeeper.sdk.ui.authentication;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutManager_MembersInjector implements MembersInjector<LogoutManager> {
  // Each provider is kept for the injector's lifetime, and get is called on it once per
  // injectMembers call. Repeated injection may therefore hand over the same object or a different
  // one, depending on the binding.
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  // Parameter order matches create and LogoutManager_Factory's providers minus the Context. No
  // null checks are made, so a null provider fails with a NullPointerException only inside
  // injectMembers.
  public LogoutManager_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<Analytics> analyticsProvider, Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.credentialsProvider = credentialsProvider;
    this.analyticsProvider = analyticsProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.launcherNotificationBadgeManagerProvider = launcherNotificationBadgeManagerProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.appStateProvider = appStateProvider;
    this.appLockControllerProvider = appLockControllerProvider;
  }

  public static MembersInjector<LogoutManager> create(
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new LogoutManager_MembersInjector(credentialsProvider, analyticsProvider, beekeeperConfigProvider, preferencesProvider, appPreferencesProvider, launcherNotificationBadgeManagerProvider, pushNotificationHandlerProvider, appStateProvider, appLockControllerProvider);
  }

  @Override
  public void injectMembers(LogoutManager instance) {
    // Fields are filled in this fixed order, which LogoutManager_Factory.get repeats. If any
    // provider throws, the fields after it are not assigned in that call.
    injectCredentials(instance, credentialsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectAppLockController(instance, appLockControllerProvider.get());
  }

  // The setters write fields directly, so each target field of LogoutManager must be visible from
  // this package. A null instance makes the write throw a NullPointerException.
  public static void injectCredentials(LogoutManager instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectAnalytics(LogoutManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectBeekeeperConfig(LogoutManager instance,
      BeekeeperConfig beekeeperConfig) {
    instance.beekeeperConfig = beekeeperConfig;
  }

  public static void injectPreferences(LogoutManager instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppPreferences(LogoutManager instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  // Like every setter here, this one stores the value it is given without checks, so passing a
  // null manager sets the field to null.
  public static void injectLauncherNotificationBadgeManager(LogoutManager instance,
      LauncherNotificationBadgeManager launcherNotificationBadgeManager) {
    instance.launcherNotificationBadgeManager = launcherNotificationBadgeManager;
  }

  public static void injectPushNotificationHandler(LogoutManager instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectAppState(LogoutManager instance, AppStateHelper appState) {
    instance.appState = appState;
  }

  // As the last step of injectMembers, this assignment marks the point at which all nine fields
  // have been taken from their providers.
  public static void injectAppLockController(LogoutManager instance,
      AppLockController appLockController) {
    instance.appLockController = appLockController;
  }
}
