/*
 * Builds AppStateHelper objects for Dagger from five dependencies: user preferences, colors,
 * credentials, analytics and the AppLockController. The constructor and create() only keep the
 * providers. get() asks all five and passes the results to newInstance, which calls the helper's
 * constructor with them in the same order.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStateHelper_Factory implements Factory<AppStateHelper> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  public AppStateHelper_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.colorsProvider = colorsProvider;
    this.credentialsProvider = credentialsProvider;
    this.analyticsProvider = analyticsProvider;
    this.appLockControllerProvider = appLockControllerProvider;
  }

  @Override
  public AppStateHelper get() {
    // Providers are asked left to right on each call, and a new helper is returned every time.
    // This factory holds no instance itself.
    return newInstance(preferencesProvider.get(), colorsProvider.get(), credentialsProvider.get(), analyticsProvider.get(), appLockControllerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a factory wrapping the same five providers.
   * Nothing is resolved until get() is called.
   */
  public static AppStateHelper_Factory create(Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new AppStateHelper_Factory(preferencesProvider, colorsProvider, credentialsProvider, analyticsProvider, appLockControllerProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies, skipping the
   * providers.
   */
  public static AppStateHelper newInstance(UserPreferences preferences, BeekeeperColors colors,
      BeekeeperCredentials credentials, Analytics analytics, AppLockController appLockController) {
    return new AppStateHelper(preferences, colors, credentials, analytics, appLockController);
  }
}
