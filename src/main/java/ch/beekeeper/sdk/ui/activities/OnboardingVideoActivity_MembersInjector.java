/*
 * Fills the injectable fields of an OnboardingVideoActivity that already exists, using thirteen
 * javax.inject providers. The providers are captured once, through create or the public
 * constructor, and never replaced. Each injectMembers call then asks every provider for a value
 * and hands it to the static setter that owns that field. The DaggerAppCompatActivity and Activity
 * setters run first, then the BaseActivity setters, and this class's own injectAppPreferences runs
 * last. Nothing is cached between calls, so whether two activities share an object depends only on
 * what each provider returns.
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
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so it never creates the activity; the caller
 * passes in an existing instance and this class only assigns its fields.
 */
public final class OnboardingVideoActivity_MembersInjector implements MembersInjector<OnboardingVideoActivity> {
  /**
   * Supplies the DispatchingAndroidInjector handed to the DaggerAppCompatActivity setter, which
   * dagger.android uses to inject components hosted by the activity.
   */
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
   * The only provider whose value goes to a field declared on OnboardingVideoActivity itself; the
   * other twelve feed setters of DaggerAppCompatActivity_MembersInjector, Activity_MembersInjector
   * and BaseActivity_MembersInjector.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  public OnboardingVideoActivity_MembersInjector(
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
      Provider<AppPreferences> appPreferencesProvider) {
    // Providers are stored without null checks, so a null one fails only later, with a
    // NullPointerException when injectMembers calls get on it.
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
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Adds no logic of its own, so calling it or the public constructor gives an identical injector,
   * typed here only as the MembersInjector interface.
   */
  public static MembersInjector<OnboardingVideoActivity> create(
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
      Provider<AppPreferences> appPreferencesProvider) {
    return new OnboardingVideoActivity_MembersInjector(androidInjectorProvider, colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingVideoActivity instance) {
    // The order is fixed: the DaggerAppCompatActivity setter, then Activity, then BaseActivity,
    // then the own field. If any get throws, the setters after it do not run; a failure in
    // realmFactoryProvider, for example, skips the last three assignments.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseActivity_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, authenticationErrorManagerProvider.get());
    BaseActivity_MembersInjector.injectAppLockController(instance, appLockControllerProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance. It writes the field
   * directly, so appPreferences cannot be private, and a null argument is stored as is.
   */
  public static void injectAppPreferences(OnboardingVideoActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
