/*
 * Supplies a ConfigDAO to the Dagger graph through CoreModule.provideConfigDAO, passing in a
 * RealmFactory and a RealmTransactionHandler. get() resolves both providers in that order on each
 * call and hands them to the static provideConfigDAO. Callers that already hold both dependencies
 * can call that method directly. The factory keeps only the module and the two providers, so any
 * sharing of the DAO is decided by the module method or an outer scope.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideConfigDAOFactory implements Factory<ConfigDAO> {
  private final CoreModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideConfigDAOFactory(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public ConfigDAO get() {
    // Both providers are asked again on every call, and nothing is memoized.
    return provideConfigDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideConfigDAOFactory create(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideConfigDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static ConfigDAO provideConfigDAO(CoreModule instance, RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null DAO from the module makes checkNotNull throw a NullPointerException instead of
    // returning.
    return Preconditions.checkNotNull(instance.provideConfigDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
