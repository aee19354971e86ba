/*
 * Supplies a ProfileDAO to the Dagger graph through CoreModule.provideProfileDAO, fed by a
 * RealmFactory and a RealmTransactionHandler. Every get() pulls both from their providers,
 * RealmFactory first, and calls the static provideProfileDAO. That method is also callable
 * directly when the dependencies are already in hand. The only state is the module and the two
 * providers, so this class caches nothing.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideProfileDAOFactory implements Factory<ProfileDAO> {
  private final CoreModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideProfileDAOFactory(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public ProfileDAO get() {
    // The providers are consulted on each call, so any sharing comes from their scoping or from
    // the module.
    return provideProfileDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideProfileDAOFactory create(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideProfileDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static ProfileDAO provideProfileDAO(CoreModule instance, RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // checkNotNull converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
