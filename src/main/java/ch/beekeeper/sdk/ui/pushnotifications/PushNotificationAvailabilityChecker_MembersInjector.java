/*
 * Fills the preferences field of a PushNotificationAvailabilityChecker after the checker has been
 * constructed. The provider is kept at construction and read only in injectMembers, which hands
 * the UserPreferences value to injectPreferences for the field write.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationAvailabilityChecker_MembersInjector implements MembersInjector<PushNotificationAvailabilityChecker> {
  private final Provider<UserPreferences> preferencesProvider;

  public PushNotificationAvailabilityChecker_MembersInjector(
      Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PushNotificationAvailabilityChecker> create(
      Provider<UserPreferences> preferencesProvider) {
    return new PushNotificationAvailabilityChecker_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PushNotificationAvailabilityChecker instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PushNotificationAvailabilityChecker instance,
      UserPreferences preferences) {
    // This is a direct field write, so the checker's preferences field has to be reachable from
    // this package.
    instance.preferences = preferences;
  }
}
