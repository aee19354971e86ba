/*
 * Defines the chat backend that ChatActions calls. It exposes four event streams and blocking
 * request and send methods that return results directly. ChatActions runs the fetch and mark
 * methods on an IO thread. It calls the two send methods on the caller's thread. Of the four
 * streams, ChatActions subscribes only to events.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.InboxItemUpdate
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateUpdate
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.sdk.core.utils.Page
import io.reactivex.Observable
import java.util.Date

interface ChatManager {

  /**
   * ChatActions maps each item here to a ChatEvent, using a JIDTranslator for the chat and user
   * IDs.
   */
  val events: Observable<Event>
  val inboxItemUpdates: Observable<InboxItemUpdate>
  val incomingMessages: Observable<Message>
  val messageReceiptStateUpdates: Observable<MessageReceiptStateUpdate>

  fun fetchInbox(archive: Boolean, before: Date?, limit: Int): List<InboxItem>

  fun fetchConversationState(jid: JID): ConversationState

  fun archiveChats(archive: Boolean, jids: Collection<JID>)

  fun markChatsAsRead(read: Boolean, jids: Collection<JID>)

  /**
   * ChatActions converts its TimeValue to seconds and passes 0 when no duration is given.
   */
  fun muteChats(seconds: Long, jids: Collection<JID>)

  fun fetchMessages(
    jid: JID,
    isGroupChat: Boolean,
    limit: Int,
    beforeMessageStanzaId: String?
  ): Page<Message>

  fun fetchMessage(
    jid: JID,
    isGroupChat: Boolean,
    messageStanzaId: String
  ): Message

  fun fetchMessageRange(
    jid: JID,
    isGroupChat: Boolean,
    firstMessageStanzaId: String,
    lastMessageStanzaId: String
  ): List<Message>

  fun fetchMessageDetails(
    jid: JID,
    messageStanzaId: String
  ): MessageDetails

  /**
   * The map pairs message stanza IDs with JIDs, and the last stanza ID may be null.
   */
  fun markMessagesAsRead(
    jid: JID,
    isGroupChat: Boolean,
    messages: Map<String, JID>,
    lastMessageStanzaId: String?
  )

  fun sendTypingNotification(
    destination: JID,
    isGroupChat: Boolean,
    typingNotification: TypingNotification
  )

  fun sendMessage(
    destination: JID,
    isGroupChat: Boolean,
    message: OutgoingMessage
  )

  /**
   * Sealed, with a single subclass. ChatActions switches over it exhaustively, so any new subclass
   * needs a matching branch there.
   */
  sealed class Event {
    class RemovedFromChat(val chat: JID, val user: JID) : Event()
  }
}
