/*
 * Supplies a StatusDAO to the Dagger graph by delegating to CoreModule.provideStatusDAO with a
 * RealmFactory and a RealmTransactionHandler. get() resolves both providers on each call, in
 * declaration order, and passes the results to the static provideStatusDAO. That method guarantees
 * a non-null DAO. The factory stores only the module and the providers, so reuse of a StatusDAO is
 * decided elsewhere.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.status.StatusDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideStatusDAOFactory implements Factory<StatusDAO> {
  private final CoreModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideStatusDAOFactory(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public StatusDAO get() {
    // Dependencies are fetched fresh per call, and nothing is cached here.
    return provideStatusDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideStatusDAOFactory create(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideStatusDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static StatusDAO provideStatusDAO(CoreModule instance, RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null from the module method ends in a NullPointerException carrying this message rather
    // than a null StatusDAO.
    return Preconditions.checkNotNull(instance.provideStatusDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
