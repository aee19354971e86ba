/*
 * Dagger factory that builds a BeekeeperClient from an Android Context. get resolves the context
 * from its provider on each call and passes it to newInstance, which can also be called directly
 * when a context is already at hand.
 */
package ch.beekeeper.sdk.core.client.v2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperClient_Factory implements Factory<BeekeeperClient> {
  private final Provider<Context> contextProvider;

  public BeekeeperClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeekeeperClient get() {
    return newInstance(contextProvider.get());
  }

  public static BeekeeperClient_Factory create(Provider<Context> contextProvider) {
    return new BeekeeperClient_Factory(contextProvider);
  }

  public static BeekeeperClient newInstance(Context context) {
    return new BeekeeperClient(context);
  }
}
