/*
 * Fills the two injected fields of a BaseRealmViewModel for Dagger. An instance built by create
 * keeps one provider per dependency. injectMembers asks each provider for a value and hands it to
 * the static inject methods, which write it straight into the view model's field, the realm
 * transaction handler first and then the realm factory. The static methods can also be called
 * alone to set one field with a given value.
 */
package ch.beekeeper.sdk.ui.viewmodels;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRealmViewModel_MembersInjector implements MembersInjector<BaseRealmViewModel> {
  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  public BaseRealmViewModel_MembersInjector(
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<RealmFactory> realmFactoryProvider) {
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
    this.realmFactoryProvider = realmFactoryProvider;
  }

  public static MembersInjector<BaseRealmViewModel> create(
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider,
      Provider<RealmFactory> realmFactoryProvider) {
    return new BaseRealmViewModel_MembersInjector(realmTransactionHandlerProvider, realmFactoryProvider);
  }

  @Override
  public void injectMembers(BaseRealmViewModel instance) {
    // Values are fetched from the providers on every call, so whether two view models get the same
    // handler depends on how the provider is scoped.
    injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
    injectRealmFactory(instance, realmFactoryProvider.get());
  }

  public static void injectRealmTransactionHandler(BaseRealmViewModel instance,
      RealmTransactionHandler realmTransactionHandler) {
    instance.realmTransactionHandler = realmTransactionHandler;
  }

  public static void injectRealmFactory(BaseRealmViewModel instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
