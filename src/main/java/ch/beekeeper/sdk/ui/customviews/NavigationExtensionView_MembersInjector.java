/*
 * Gives a NavigationExtensionView its credentials, analytics and preferences. Credentials are not
 * set by a setter in this class but through IconButton_MembersInjector's static setter, so this
 * class adds only the analytics and preferences setters. injectMembers sets credentials first,
 * then analytics, then preferences, each from one get() on the matching provider.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationExtensionView_MembersInjector implements MembersInjector<NavigationExtensionView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public NavigationExtensionView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPreferences> preferencesProvider) {
    this.credentialsProvider = credentialsProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NavigationExtensionView> create(
      Provider<BeekeeperCredentials> credentialsProvider, Provider<Analytics> analyticsProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new NavigationExtensionView_MembersInjector(credentialsProvider, analyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NavigationExtensionView instance) {
    // Hands the credentials to the other injector's static setter. That setter's parameter type
    // has to accept a NavigationExtensionView, which lets one setter serve both view types.
    IconButton_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Direct field write with no checks. Calling it again replaces the previous Analytics.
   */
  public static void injectAnalytics(NavigationExtensionView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(NavigationExtensionView instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
