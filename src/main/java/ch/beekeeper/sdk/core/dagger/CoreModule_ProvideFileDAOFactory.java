/*
 * Supplies a FileDAO to the Dagger graph by delegating to CoreModule.provideFileDAO with a
 * RealmFactory and a RealmTransactionHandler. get() resolves the two providers on each call,
 * RealmFactory first, and forwards both to the static provideFileDAO. That method enforces a
 * non-null result. Only the module and the providers are stored, so this class neither reuses nor
 * caches a FileDAO.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.files.FileDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFileDAOFactory implements Factory<FileDAO> {
  private final CoreModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideFileDAOFactory(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public FileDAO get() {
    // A new lookup of both dependencies happens each time, so reuse depends on the providers' own
    // scoping.
    return provideFileDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideFileDAOFactory create(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideFileDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static FileDAO provideFileDAO(CoreModule instance, RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // A null return from CoreModule.provideFileDAO raises a NullPointerException here rather than
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideFileDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
