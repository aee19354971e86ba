/*
 * Fills the injected fields of a HomeActivity from fifteen Dagger providers. injectMembers sets
 * the Android injector, then the four Activity fields and the eight BaseActivity fields through
 * those classes' static setters. It finishes with the three fields HomeActivity adds: push
 * notification handler, app preferences and home tab provider. The constructor and create only
 * keep the providers, so every value is fetched again on each injectMembers call, and each
 * provider decides whether that value is shared or new.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  /**
   * This and the next two providers feed the fields HomeActivity declares itself. The twelve
   * before them mirror the BaseActivity injector exactly.
   */
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  /**
   * AppPreferences is a separate type from the UserPreferences injected into the preferences
   * field, and both end up on the activity.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * A Provider of a HomeTabProvider, so get returns the HomeTabProvider itself rather than another
   * provider.
   */
  private final Provider<HomeTabProvider> homeTabProviderProvider;

  /**
   * Only stores the fifteen providers. Arguments must follow the declared order, since each one
   * lands in the field of the same name.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<HomeTabProvider> homeTabProviderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkProvider = networkProvider;
    this.credentialsProvider = credentialsProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.authenticationErrorManagerProvider = authenticationErrorManagerProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.homeTabProviderProvider = homeTabProviderProvider;
  }

  /**
   * Static entry point for a Dagger component. It returns the same injector the constructor
   * builds, typed as a MembersInjector for HomeActivity.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<HomeTabProvider> homeTabProviderProvider) {
    return new HomeActivity_MembersInjector(androidInjectorProvider, colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, pushNotificationHandlerProvider, appPreferencesProvider, homeTabProviderProvider);
  }

  /**
   * Runs top-down through the class chain: inherited fields first, then this class's own. An
   * exception from any provider's get stops the sequence there, and the later fields stay unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // The Android injector field belongs to the DaggerAppCompatActivity base, so its own injector
    // writes it first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // HomeActivity is passed to the Activity setters because it is a subclass, which reuses their
    // field writes.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The BaseActivity setters run in the same order as in that class's own injectMembers, so
    // every subclass gets identical base wiring.
    BaseActivity_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseActivity_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, authenticationErrorManagerProvider.get());
    BaseActivity_MembersInjector.injectAppLockController(instance, appLockControllerProvider.get());
    // Only after every inherited field is set do the three HomeActivity fields follow, each
    // through its own setter.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectHomeTabProvider(instance, homeTabProviderProvider.get());
  }

  /**
   * Writes only the push notification handler field, with no null check.
   */
  public static void injectPushNotificationHandler(HomeActivity instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  /**
   * Writes only the app preferences field and leaves the inherited preferences field untouched.
   */
  public static void injectAppPreferences(HomeActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Writes only the home tab provider field. Like the other setters, it can be called on its own
   * outside injectMembers.
   */
  public static void injectHomeTabProvider(HomeActivity instance, HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }
}
