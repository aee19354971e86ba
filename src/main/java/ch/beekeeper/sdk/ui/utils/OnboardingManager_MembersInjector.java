/*
 * Fills three fields of an existing OnboardingManager for Dagger: analytics, app preferences and
 * colors. The providers are kept from construction and read only in injectMembers, which passes
 * each value to its static setter. The same setters let a caller assign any single field directly.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingManager_MembersInjector implements MembersInjector<OnboardingManager> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public OnboardingManager_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<OnboardingManager> create(Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new OnboardingManager_MembersInjector(analyticsProvider, appPreferencesProvider, colorsProvider);
  }

  @Override
  public void injectMembers(OnboardingManager instance) {
    // Fields are written in the order analytics, app preferences, colors, each from a new provider
    // call. A provider that throws stops the remaining assignments.
    injectAnalytics(instance, analyticsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Assigns without checks, so passing null clears the field.
   */
  public static void injectAnalytics(OnboardingManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppPreferences(OnboardingManager instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectColors(OnboardingManager instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
