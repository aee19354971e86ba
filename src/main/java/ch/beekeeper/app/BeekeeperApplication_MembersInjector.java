/*
 * Fills the injectable fields of a BeekeeperApplication from six Providers kept since
 * construction. Each injectMembers call asks every Provider for a value once and hands it to a
 * setter: first the Android injector through the DaggerApplication helper, then config,
 * credentials, preferences, analytics and the lifecycle observer, in that order. The static inject
 * methods can also be called on their own to set a single field.
 */
package ch.beekeeper.app;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BeekeeperApplication_MembersInjector implements MembersInjector<BeekeeperApplication> {
  /**
   * Supplies the dispatching injector that the DaggerApplication helper stores on the instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only stores the Providers; no value is fetched until injectMembers runs.
   */
  public BeekeeperApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperConfig> configProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configProvider = configProvider;
    this.credentialsProvider = credentialsProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  /**
   * Static factory with the constructor's argument order. Each Provider has a distinct type, so
   * two swapped arguments fail to compile.
   */
  public static MembersInjector<BeekeeperApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BeekeeperConfig> configProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new BeekeeperApplication_MembersInjector(androidInjectorProvider, configProvider, credentialsProvider, preferencesProvider, analyticsProvider, appLifecycleObserverProvider);
  }

  /**
   * Calls get() on every Provider each time it runs, so whether objects are shared between calls
   * depends on each Provider's scope.
   */
  @Override
  public void injectMembers(BeekeeperApplication instance) {
    // That field belongs to the DaggerApplication base type, so its own helper sets it instead of
    // a local setter.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConfig(instance, configProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }

  /**
   * Plain field write with no null check: null is stored as given, and a later call overwrites the
   * earlier value.
   */
  public static void injectConfig(BeekeeperApplication instance, BeekeeperConfig config) {
    instance.config = config;
  }

  public static void injectCredentials(BeekeeperApplication instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectPreferences(BeekeeperApplication instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(BeekeeperApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppLifecycleObserver(BeekeeperApplication instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }
}
