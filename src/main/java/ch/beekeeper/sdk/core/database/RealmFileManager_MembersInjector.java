/*
 * Supplies the realmPreferences field of an already constructed RealmFileManager. injectMembers
 * takes one RealmPreferences from the provider and passes it to the static injectRealmPreferences,
 * which writes the field directly.
 */
package ch.beekeeper.sdk.core.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealmFileManager_MembersInjector implements MembersInjector<RealmFileManager> {
  private final Provider<RealmPreferences> realmPreferencesProvider;

  public RealmFileManager_MembersInjector(Provider<RealmPreferences> realmPreferencesProvider) {
    this.realmPreferencesProvider = realmPreferencesProvider;
  }

  public static MembersInjector<RealmFileManager> create(
      Provider<RealmPreferences> realmPreferencesProvider) {
    return new RealmFileManager_MembersInjector(realmPreferencesProvider);
  }

  @Override
  public void injectMembers(RealmFileManager instance) {
    // get() runs once per injectMembers call, not in the constructor, so the provider is asked
    // again for each instance that is injected.
    injectRealmPreferences(instance, realmPreferencesProvider.get());
  }

  public static void injectRealmPreferences(RealmFileManager instance,
      RealmPreferences realmPreferences) {
    instance.realmPreferences = realmPreferences;
  }
}
