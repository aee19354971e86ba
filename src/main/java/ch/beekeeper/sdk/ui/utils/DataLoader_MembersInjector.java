/*
 * Sets the connectivity service field of a DataLoader from a Dagger provider. injectMembers
 * fetches a value on each call and passes it to the static setter, which callers can also use
 * directly.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataLoader_MembersInjector implements MembersInjector<DataLoader> {
  private final Provider<ConnectivityService> networkProvider;

  public DataLoader_MembersInjector(Provider<ConnectivityService> networkProvider) {
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<DataLoader> create(Provider<ConnectivityService> networkProvider) {
    return new DataLoader_MembersInjector(networkProvider);
  }

  @Override
  public void injectMembers(DataLoader instance) {
    injectNetwork(instance, networkProvider.get());
  }

  /**
   * Writes the field directly, so DataLoader must keep network visible within this package.
   */
  public static void injectNetwork(DataLoader instance, ConnectivityService network) {
    instance.network = network;
  }
}
