/*
 * Fills four fields of a MessageBarView: colors, preferences, a profile service and analytics. The
 * values come from providers kept in final fields. The constructor and create take the providers
 * in one fixed order, and injectMembers reads and assigns them in that same order. Each static
 * inject method writes exactly one field directly and can be used without the others.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageBarView_MembersInjector implements MembersInjector<MessageBarView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Holds a provider of ProfileServiceProvider. Its get() returns the profile service object
   * itself, which injectProfileService stores in the view's profileService field.
   */
  private final Provider<ProfileServiceProvider> profileServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the four providers and does not call them. Values are requested only when
   * injectMembers runs.
   */
  public MessageBarView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MessageBarView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new MessageBarView_MembersInjector(colorsProvider, preferencesProvider, profileServiceProvider, analyticsProvider);
  }

  /**
   * Assigns the fields in constructor-parameter order. If one provider throws, the fields after it
   * keep their previous values.
   */
  @Override
  public void injectMembers(MessageBarView instance) {
    injectColors(instance, colorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectColors(MessageBarView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectPreferences(MessageBarView instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileService(MessageBarView instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }

  public static void injectAnalytics(MessageBarView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
