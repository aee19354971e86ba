/*
 * Injects analytics and app preferences into an existing OnboardingUtils for Dagger. injectMembers
 * reads the two providers and writes the fields through static setters, which can also be called
 * on their own.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingUtils_MembersInjector implements MembersInjector<OnboardingUtils> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public OnboardingUtils_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<OnboardingUtils> create(Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new OnboardingUtils_MembersInjector(analyticsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingUtils instance) {
    // Analytics is set before app preferences, so if the analytics provider throws, app
    // preferences is not assigned.
    injectAnalytics(instance, analyticsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Direct field write that replaces any value the instance already holds.
   */
  public static void injectAnalytics(OnboardingUtils instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppPreferences(OnboardingUtils instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
