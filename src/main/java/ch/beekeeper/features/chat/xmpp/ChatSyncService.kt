/*
 * Runs a chat sync on the intent service's worker thread: each handled intent blocks on
 * SyncChatsUseCase until it finishes, while the base class keeps XMPPSessionService bound. Starter
 * passes this class to ServiceStarter.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Context
import android.content.Intent

import ch.beekeeper.features.chat.xmpp.usecases.SyncChatsUseCase
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.services.ServiceStarter
import ch.beekeeper.sdk.core.utils.extensions.logDebug

import javax.inject.Inject

class ChatSyncService : XMPPBoundIntentService("chat_sync") {

    @Inject
    lateinit var syncChatsUseCase: SyncChatsUseCase

    override fun onHandleIntent(intent: Intent?) {
        try {
            logDebug("Syncing chat data started")
            // blockingAwait holds the worker thread until the Completable ends; any error it
            // rethrows is caught below and only logged, so the intent still finishes normally.
            syncChatsUseCase.execute().blockingAwait()
            logDebug("Syncing chat data complete")
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }

    class Starter @Inject constructor(
        context: Context
    ) : ServiceStarter<ChatSyncService>(context, ChatSyncService::class.java)
}
