/*
 * Supplies a NotificationDAO to the Dagger graph by calling CoreModule.provideNotificationDAO with
 * a RealmFactory and a RealmTransactionHandler. get() obtains both from their providers on each
 * call, in that order, and forwards them to the static provideNotificationDAO. That method rejects
 * a null result. Whether the same DAO is handed out repeatedly depends on the module method or the
 * scope around this factory, not on this class.
 */
package ch.beekeeper.sdk.core.dagger;

import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideNotificationDAOFactory implements Factory<NotificationDAO> {
  private final CoreModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public CoreModule_ProvideNotificationDAOFactory(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public NotificationDAO get() {
    // Both providers are queried per call, and nothing is retained between calls.
    return provideNotificationDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static CoreModule_ProvideNotificationDAOFactory create(CoreModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new CoreModule_ProvideNotificationDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static NotificationDAO provideNotificationDAO(CoreModule instance,
      RealmFactory realmFactory, RealmTransactionHandler realmTransactionHandler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideNotificationDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
