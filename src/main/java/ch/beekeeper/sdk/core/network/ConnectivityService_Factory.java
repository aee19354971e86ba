/*
 * Builds ConnectivityService objects for Dagger: the factory keeps a Context provider and, on each
 * get, takes a Context from it and passes that to newInstance, which constructs a new service.
 */
package ch.beekeeper.sdk.core.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityService_Factory implements Factory<ConnectivityService> {
  private final Provider<Context> contextProvider;

  public ConnectivityService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityService get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each call makes a separate factory around the given provider.
   */
  public static ConnectivityService_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityService_Factory(contextProvider);
  }

  public static ConnectivityService newInstance(Context context) {
    return new ConnectivityService(context);
  }
}
