/*
 * Fills two fields of a BackgroundRealmService once the service exists: the Realm factory, and the
 * connectivity service, which is stored in the field named network. The injector holds one
 * provider per field. injectMembers resolves both providers and passes each value to its static
 * setter.
 */
package ch.beekeeper.sdk.ui.services;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundRealmService_MembersInjector implements MembersInjector<BackgroundRealmService> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public BackgroundRealmService_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<BackgroundRealmService> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<ConnectivityService> networkProvider) {
    return new BackgroundRealmService_MembersInjector(realmFactoryProvider, networkProvider);
  }

  @Override
  public void injectMembers(BackgroundRealmService instance) {
    // The Realm factory is resolved and set before the connectivity service. If its provider
    // throws, network is left unassigned.
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectRealmFactory(BackgroundRealmService instance,
      RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectNetwork(BackgroundRealmService instance, ConnectivityService network) {
    instance.network = network;
  }
}
