/*
 * Sets a FileView's preferences and analytics fields from providers held since construction.
 * create is a static factory that does the same as the constructor. injectMembers asks each
 * provider for a value on every call and passes it through the matching static setter, preferences
 * first and then analytics.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileView_MembersInjector implements MembersInjector<FileView> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public FileView_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FileView> create(Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new FileView_MembersInjector(preferencesProvider, analyticsProvider);
  }

  /**
   * Calls get() again on every call, so injecting the same view twice overwrites both fields with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(FileView instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain assignment with no check, so a null argument leaves the field null.
   */
  public static void injectPreferences(FileView instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(FileView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
