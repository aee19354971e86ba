/*
 * Supplies a NavigationExtensionDAO to the Dagger graph. It calls
 * CoreModule.provideNavigationExtensionDAO with a RealmFactory and a RealmTransactionHandler taken
 * from the held providers. Each get() fetches both dependencies, RealmFactory first, and passes
 * them to the static provideNavigationExtensionDAO. That method also works for callers that
 * already have the two objects. The factory holds no state beyond the module and the providers.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideNavigationExtensionDAOFactory implements Factory<NavigationExtensionDAO> {
  private final CoreModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideNavigationExtensionDAOFactory(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public NavigationExtensionDAO get() {
    // Nothing is cached, so every call asks both providers again and lets the module build or
    // return the DAO.
    return provideNavigationExtensionDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideNavigationExtensionDAOFactory create(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideNavigationExtensionDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static NavigationExtensionDAO provideNavigationExtensionDAO(CoreModule instance,
      RealmFactory realmFactory, RealmTransactionHandler realmTransactionHandler) {
    // checkNotNull throws a NullPointerException with this message if the module yields null, so
    // the binding is never null.
    return Preconditions.checkNotNull(instance.provideNavigationExtensionDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
