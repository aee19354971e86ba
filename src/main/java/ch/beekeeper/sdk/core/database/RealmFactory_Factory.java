/*
 * Supplies RealmFactory objects to Dagger: each get asks contextProvider for a Context and wraps
 * it in a new RealmFactory, and each create call builds a new factory around the given provider.
 */
package ch.beekeeper.sdk.core.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmFactory_Factory implements Factory<RealmFactory> {
  private final Provider<Context> contextProvider;

  public RealmFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmFactory get() {
    return newInstance(contextProvider.get());
  }

  public static RealmFactory_Factory create(Provider<Context> contextProvider) {
    return new RealmFactory_Factory(contextProvider);
  }

  public static RealmFactory newInstance(Context context) {
    return new RealmFactory(context);
  }
}
