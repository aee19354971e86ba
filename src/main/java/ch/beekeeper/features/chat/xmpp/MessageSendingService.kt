/*
 * Drains the stored queue of pending chat messages. Each message is sent through ChatRepository
 * and then marked sent in the chats Realm, while the base class keeps XMPPSessionService bound. An
 * XMPPException stops the whole batch and the service, and the failed message and any later ones
 * keep their status.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Context
import android.content.Intent

import ch.beekeeper.features.chat.data.ChatQueries
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.CHATS
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.services.ServiceStarter
import ch.beekeeper.sdk.core.utils.extensions.context
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logWarn

import io.realm.Realm

import javax.inject.Inject

class MessageSendingService : XMPPBoundIntentService("message_sending_service") {

    class Starter @Inject constructor(
        context: Context
    ) : ServiceStarter<MessageSendingService>(context, MessageSendingService::class.java)

    @Inject
    lateinit var chatRepository: ChatRepository

    override fun onHandleIntent(intent: Intent?) {
        try {
            RealmFactory(context).createInstance(RealmType.CHATS).use { realm ->
                val pendingMessages = ChatQueries.getPendingMessages(realm).findAll()
                // Each pass sends the first entry of the result list and marks it sent. The loop
                // ends only when the list is empty, so it depends on a marked message dropping out
                // of the pending results.
                while (pendingMessages.isNotEmpty()) {
                    val messageToBeSent = pendingMessages.firstOrNull() ?: break
                    logDebug("Trying to send chat message")
                    processOutgoingMessage(messageToBeSent)
                    // Marking happens only after the send call returns; if sending throws, the
                    // message is not marked.
                    markMessageAsSent(realm, messageToBeSent.id)
                }
            }
        } catch (e: XMPPException) {
            // Only XMPPException is caught here; other throwables leave onHandleIntent unhandled.
            logWarn("Failed to send chat message(s)")
            logException(e)
            // Stopping leads to onDestroy, where the base class unbinds the session service.
            stopSelf()
        }
    }

    private fun processOutgoingMessage(outgoingMessage: ChatMessageRealmModel) {
        val chatId = outgoingMessage.chatId
        // A stored outgoing message with no query ID throws NullPointerException here, which the
        // XMPPException handler does not catch.
        val messageId = outgoingMessage.queryId!!
        val body = outgoingMessage.body
        val message = OutgoingMessage(
            queryId = messageId,
            body = body
        )
        // Picks the repository call by chat kind: direct chats are addressed by user ID, group
        // chats by group chat ID.
        when (chatId) {
            is ChatId.UserChatId -> chatRepository.sendMessageToUser(chatId.userId, message)
            is ChatId.GroupChatId -> chatRepository.sendMessageToGroupChat(chatId.groupChatId, message)
        }
    }

    private fun markMessageAsSent(realm: Realm, messageId: MessageId) {
        realm.executeSafeTransaction {
            // The safe call skips a message that can no longer be found instead of failing the
            // batch.
            ChatQueries.getMessageById(realm, messageId)?.status = "sent"
        }
    }
}
