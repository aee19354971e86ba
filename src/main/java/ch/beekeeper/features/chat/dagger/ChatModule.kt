/*
 * Binds the ChatDAO interface to ChatDAOImpl for the chat graph.
 */
package ch.beekeeper.features.chat.dagger

import ch.beekeeper.features.chat.data.ChatDAO
import ch.beekeeper.features.chat.data.ChatDAOImpl
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler

import dagger.Module
import dagger.Provides

@Module

class ChatModule {

    /**
     * Unscoped, so each injection of ChatDAO creates a new ChatDAOImpl; RealmFactory and
     * RealmTransactionHandler must be bound elsewhere in the graph or compilation fails.
     */
    @Provides
    fun provideChatDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler
    ): ChatDAO =
        ChatDAOImpl(realmFactory, realmTransactionHandler)
}
