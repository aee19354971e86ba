/*
 * Supplies a StreamDAO to the Dagger graph by calling CoreModule.provideStreamDAO with a
 * RealmFactory and a RealmTransactionHandler. Each get() first asks the RealmFactory provider,
 * then the RealmTransactionHandler provider, and forwards both to the static provideStreamDAO.
 * That method rejects null. No DAO is held by this class; it keeps only the module and the two
 * providers.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.streams.StreamDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideStreamDAOFactory implements Factory<StreamDAO> {
  private final CoreModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideStreamDAOFactory(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public StreamDAO get() {
    // Both providers are called again on every get(), so scoping is left to them and to the
    // module.
    return provideStreamDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideStreamDAOFactory create(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideStreamDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static StreamDAO provideStreamDAO(CoreModule instance, RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideStreamDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
