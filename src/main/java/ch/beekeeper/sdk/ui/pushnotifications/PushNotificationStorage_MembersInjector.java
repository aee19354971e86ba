/*
 * Sets the realmFactory field of a PushNotificationStorage that was built elsewhere. The injector
 * stores a RealmFactory provider, and injectMembers reads it once per call and passes the result
 * to injectRealmFactory, which writes the field. Calling injectMembers twice replaces the first
 * value.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.database.RealmFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationStorage_MembersInjector implements MembersInjector<PushNotificationStorage> {
  private final Provider<RealmFactory> realmFactoryProvider;

  public PushNotificationStorage_MembersInjector(Provider<RealmFactory> realmFactoryProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
  }

  public static MembersInjector<PushNotificationStorage> create(
      Provider<RealmFactory> realmFactoryProvider) {
    return new PushNotificationStorage_MembersInjector(realmFactoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationStorage instance) {
    injectRealmFactory(instance, realmFactoryProvider.get());
  }

  public static void injectRealmFactory(PushNotificationStorage instance,
      RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
