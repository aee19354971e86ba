/*
 * Supplies a ChatDAO to the Dagger graph. On each get(), it takes a RealmFactory and a
 * RealmTransactionHandler from their providers and passes them to ChatModule.provideChatDAO. The
 * static provideChatDAO wraps that call in a null check, so a null result fails at once instead of
 * entering the graph.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.data.ChatDAO;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatDAOFactory implements Factory<ChatDAO> {
  private final ChatModule module;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  public ChatModule_ProvideChatDAOFactory(ChatModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.module = module;
    this.realmFactoryProvider = realmFactoryProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  @Override
  public ChatDAO get() {
    // This class keeps no cached DAO, so every get() resolves both providers and asks the module
    // again. Whether one DAO is shared depends on scoping applied outside this factory.
    return provideChatDAO(module, realmFactoryProvider.get(), realmTransactionHandlerProvider.get());
  }

  public static ChatModule_ProvideChatDAOFactory create(ChatModule module,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new ChatModule_ProvideChatDAOFactory(module, realmFactoryProvider, realmTransactionHandlerProvider);
  }

  public static ChatDAO provideChatDAO(ChatModule instance, RealmFactory realmFactory,
      RealmTransactionHandler realmTransactionHandler) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideChatDAO(realmFactory, realmTransactionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
