/*
 * Fills the Realm factory and connectivity fields of a FileDownloadService in the same way as for
 * the background Realm service. There is one provider per field, both are resolved inside
 * injectMembers, and static setters write the values. The connectivity service goes into the field
 * named network.
 */
package ch.beekeeper.sdk.ui.services;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadService_MembersInjector implements MembersInjector<FileDownloadService> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<ConnectivityService> networkProvider;

  public FileDownloadService_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<ConnectivityService> networkProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<FileDownloadService> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<ConnectivityService> networkProvider) {
    return new FileDownloadService_MembersInjector(realmFactoryProvider, networkProvider);
  }

  @Override
  public void injectMembers(FileDownloadService instance) {
    // Each call asks both providers again, and the Realm factory field is written first, then
    // network.
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  public static void injectRealmFactory(FileDownloadService instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectNetwork(FileDownloadService instance, ConnectivityService network) {
    instance.network = network;
  }
}
