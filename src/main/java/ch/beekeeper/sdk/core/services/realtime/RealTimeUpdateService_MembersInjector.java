/*
 * Fills both injected fields of a RealTimeUpdateService. injectMembers sets the inherited
 * preferences through the base class injector, then realmFactory, which processMessage uses to
 * open Realm instances. Each call takes fresh values from both providers.
 */
package ch.beekeeper.sdk.core.services.realtime;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealTimeUpdateService_MembersInjector implements MembersInjector<RealTimeUpdateService> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  public RealTimeUpdateService_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<RealmFactory> realmFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.realmFactoryProvider = realmFactoryProvider;
  }

  public static MembersInjector<RealTimeUpdateService> create(
      Provider<UserPreferences> preferencesProvider, Provider<RealmFactory> realmFactoryProvider) {
    return new RealTimeUpdateService_MembersInjector(preferencesProvider, realmFactoryProvider);
  }

  @Override
  public void injectMembers(RealTimeUpdateService instance) {
    // Base class field first, then this class's own. realmFactory is lateinit, so the service has
    // to be injected before it processes any message, or reading it throws.
    BaseRealTimeService_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectRealmFactory(instance, realmFactoryProvider.get());
  }

  public static void injectRealmFactory(RealTimeUpdateService instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
