/*
 * Creates WaitForNetworkWithBackoffUseCase objects for Dagger. get() asks the held provider for a
 * ConnectivityService and passes it to newInstance, which calls the use case constructor. No
 * instance is cached, so each get() returns a new use case.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitForNetworkWithBackoffUseCase_Factory implements Factory<WaitForNetworkWithBackoffUseCase> {
  private final Provider<ConnectivityService> connectivityServiceProvider;

  public WaitForNetworkWithBackoffUseCase_Factory(
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  @Override
  public WaitForNetworkWithBackoffUseCase get() {
    // The provider is queried on every call, so whether the ConnectivityService is shared is up to
    // that provider.
    return newInstance(connectivityServiceProvider.get());
  }

  public static WaitForNetworkWithBackoffUseCase_Factory create(
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new WaitForNetworkWithBackoffUseCase_Factory(connectivityServiceProvider);
  }

  public static WaitForNetworkWithBackoffUseCase newInstance(
      ConnectivityService connectivityService) {
    return new WaitForNetworkWithBackoffUseCase(connectivityService);
  }
}
