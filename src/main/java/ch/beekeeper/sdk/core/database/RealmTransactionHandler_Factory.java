/*
 * Builds RealmTransactionHandler for Dagger by resolving a Context and passing it to newInstance.
 * Each get() makes a new handler with its own RealmFactory. All handlers still share the single
 * write thread held in the handler's companion scheduler.
 */
package ch.beekeeper.sdk.core.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmTransactionHandler_Factory implements Factory<RealmTransactionHandler> {
  private final Provider<Context> contextProvider;

  public RealmTransactionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmTransactionHandler get() {
    return newInstance(contextProvider.get());
  }

  public static RealmTransactionHandler_Factory create(Provider<Context> contextProvider) {
    return new RealmTransactionHandler_Factory(contextProvider);
  }

  public static RealmTransactionHandler newInstance(Context context) {
    return new RealmTransactionHandler(context);
  }
}
