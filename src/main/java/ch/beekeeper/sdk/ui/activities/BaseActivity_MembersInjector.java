/*
 * Fills the injected fields of a BaseActivity from twelve Dagger providers. These are the four
 * Activity fields, set through Activity_MembersInjector, plus eight fields BaseActivity declares:
 * config, preferences, error handler, network, credentials, Realm factory, authentication error
 * manager and app lock controller. The injectors of ArtifactActivity and HomeActivity reuse the
 * eight static setters, calling them in the same order before setting their own fields. Providers
 * are only stored at construction, and every get happens inside injectMembers.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * This provider fills the field named network, which holds a ConnectivityService.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  /**
   * Only keeps the providers. Nothing is fetched here, so building the injector has no side
   * effects on the dependencies.
   */
  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider) {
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
  }

  /**
   * Static entry point for a Dagger component. It builds the same injector as the constructor,
   * typed as a MembersInjector for BaseActivity.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider);
  }

  /**
   * Inherited fields come first, then this class's own, in field declaration order. A provider
   * that throws stops injection midway and leaves the remaining fields unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The Android injector field lives on the DaggerAppCompatActivity base, so that class's
    // injector writes it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // From here on, each setter is this class's own. Subclass injectors call the same setters in
    // the same sequence.
    injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectAuthenticationErrorManager(instance, authenticationErrorManagerProvider.get());
    injectAppLockController(instance, appLockControllerProvider.get());
  }

  /**
   * Each setter below writes exactly one field directly, with no null check, so a null from a
   * provider ends up in the field as is.
   */
  public static void injectBeekeeperConfig(BaseActivity instance, BeekeeperConfig beekeeperConfig) {
    instance.beekeeperConfig = beekeeperConfig;
  }

  public static void injectPreferences(BaseActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectErrorHandler(BaseActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectNetwork(BaseActivity instance, ConnectivityService network) {
    instance.network = network;
  }

  public static void injectCredentials(BaseActivity instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  /**
   * The Realm factory is stored like any other dependency. This class never opens a Realm itself.
   */
  public static void injectRealmFactory(BaseActivity instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectAuthenticationErrorManager(BaseActivity instance,
      AuthenticationErrorManager authenticationErrorManager) {
    instance.authenticationErrorManager = authenticationErrorManager;
  }

  /**
   * The app lock controller is the last BaseActivity field set. The subclass injectors reach this
   * same step just before their own fields.
   */
  public static void injectAppLockController(BaseActivity instance,
      AppLockController appLockController) {
    instance.appLockController = appLockController;
  }
}
