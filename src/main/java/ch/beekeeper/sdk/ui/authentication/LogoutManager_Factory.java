/*
 * Produces fully wired LogoutManager objects for Dagger by combining constructor and field
 * injection. The factory holds ten providers. The application Context goes to the LogoutManager
 * constructor through newInstance. The other nine values are written afterwards with the static
 * setters of LogoutManager_MembersInjector, in the same order that class's injectMembers uses.
 * Calling newInstance alone yields a LogoutManager built from the Context only, with none of those
 * nine fields assigned by it.
 */
package ch.beekeeper.sdk.ui.authentication;

import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutManager_Factory implements Factory<LogoutManager> {
  // Only this provider feeds the constructor; the other nine are for fields assigned after
  // construction.
  private final Provider<Context> appContextProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<AppStateHelper> appStateProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  // Providers are stored without null checks, so a null one fails only when get reaches it.
  public LogoutManager_Factory(Provider<Context> appContextProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.appContextProvider = appContextProvider;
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

  @Override
  public LogoutManager get() {
    // Construction must come first because the setters need an instance to write into. Each call
    // to get builds a new LogoutManager rather than reusing one.
    LogoutManager instance = newInstance(appContextProvider.get());
    // Field values are requested one at a time in this order. If a provider throws, get does not
    // return, so no caller receives the partially filled instance.
    LogoutManager_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    LogoutManager_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LogoutManager_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    LogoutManager_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    LogoutManager_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    LogoutManager_MembersInjector.injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    LogoutManager_MembersInjector.injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    LogoutManager_MembersInjector.injectAppState(instance, appStateProvider.get());
    // This last setter runs before the instance is returned, so a caller of get sees all nine
    // fields set from their providers.
    LogoutManager_MembersInjector.injectAppLockController(instance, appLockControllerProvider.get());
    return instance;
  }

  // create is a plain static shorthand for the constructor and takes the providers in exactly the
  // same order.
  public static LogoutManager_Factory create(Provider<Context> appContextProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppStateHelper> appStateProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new LogoutManager_Factory(appContextProvider, credentialsProvider, analyticsProvider, beekeeperConfigProvider, preferencesProvider, appPreferencesProvider, launcherNotificationBadgeManagerProvider, pushNotificationHandlerProvider, appStateProvider, appLockControllerProvider);
  }

  public static LogoutManager newInstance(Context appContext) {
    return new LogoutManager(appContext);
  }
}
