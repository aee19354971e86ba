/*
 * Wraps a ChatManager set by connect so callers get RxJava results run on the IO scheduler, and
 * republishes the manager's events as ChatEvents. connect stores the manager, user JID and
 * translator and starts the event feed; disconnect clears all of them. Most calls look up the
 * manager only when subscribed, through getChatManager. Before connect or after disconnect that
 * lookup throws XMPPException, which reaches the subscriber as an error. sendTypingNotification
 * and sendMessage run at once on the caller's thread and throw directly.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.dagger.ChatScope
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.sdk.core.utils.Page
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import me.sargunvohra.lib.ktunits.TimeValue
import java.util.Date
import javax.inject.Inject

@ChatScope
class ChatActions @Inject constructor() {

  /**
   * Null until connect and again after disconnect; getChatManager is the only reader.
   */
  private var chatManager: ChatManager? = null
  /**
   * Holds the current subscription to ChatManager.events so the next connect or disconnect can end
   * it.
   */
  private var eventSubscription: Disposable? = null
  /**
   * Lives for the whole object, so subscribers to events stay attached across reconnects. A
   * PublishSubject does not replay, so late subscribers miss earlier events.
   */
  private val eventSubject: PublishSubject<ChatEvent> = PublishSubject.create()

  val events: Observable<ChatEvent> = eventSubject

  var jidTranslator: JIDTranslator? = null
    private set

  var userJID: JID? = null
    private set

  fun connect(chatManager: ChatManager, userJID: JID, jidTranslator: JIDTranslator) {
    this.chatManager = chatManager
    this.userJID = userJID
    this.jidTranslator = jidTranslator

    // Ends the previous manager's feed first. Without this, a second connect would leave two
    // feeds, and each one would push events into the same subject.
    eventSubscription?.dispose()
    eventSubscription = chatManager.events
      .subscribe { event -> handleChatEvent(event, jidTranslator) }
  }

  private fun handleChatEvent(event: ChatManager.Event, jidTranslator: JIDTranslator) {
    // Used as an expression over the sealed Event, so adding an Event subclass without a branch
    // here stops compilation.
    when (event) {
      is ChatManager.Event.RemovedFromChat -> ChatEvent.RemovedFromGroupChat(
        jidTranslator.getGroupChatIdFromJID(event.chat),
        jidTranslator.getUserIdFromJID(event.user)
      )
    }.let {
      eventSubject.onNext(it)
    }
  }

  fun disconnect() {
    // Disposing stops further events, but the subject is not completed, so existing subscribers
    // stay subscribed.
    eventSubscription?.dispose()
    eventSubscription = null
    chatManager = null
    userJID = null
    jidTranslator = null
  }

  /**
   * Each async call runs this inside its deferred block, so the connection is checked at
   * subscription time, not when the Completable or Single is built.
   */
  private fun getChatManager() =
    chatManager ?: throw XMPPException("Not connected")

  fun fetchInbox(
    archive: Boolean,
    before: Date? = null,
    limit: Int = 30
  ) = asyncIOWithResult { it.fetchInbox(archive, before, limit) }

  fun fetchConversationState(chat: JID): Single<ConversationState> =
    asyncIOWithResult { it.fetchConversationState(chat) }

  fun archiveChats(archive: Boolean, chats: Collection<JID>): Completable =
    asyncIO { it.archiveChats(archive, chats) }

  fun markChatsAsRead(read: Boolean, chats: Collection<JID>): Completable =
    asyncIO { it.markChatsAsRead(read, chats) }

  /**
   * A null mutedFor is passed to the manager as 0 seconds.
   */
  fun muteChats(mutedFor: TimeValue?, chats: Collection<JID>): Completable =
    asyncIO { it.muteChats(mutedFor?.toSeconds ?: 0, chats) }

  fun fetchMessages(
    chat: JID,
    isGroupChat: Boolean,
    limit: Int,
    beforeMessageStanzaId: String? = null
  ): Single<Page<Message>> = asyncIOWithResult {
    it.fetchMessages(
      chat,
      isGroupChat,
      limit,
      beforeMessageStanzaId
    )
  }

  fun fetchMessage(
    chat: JID,
    isGroupChat: Boolean,
    messageStanzaId: String
  ): Single<Message> = asyncIOWithResult { it.fetchMessage(chat, isGroupChat, messageStanzaId) }

  fun fetchMessageRange(
    chat: JID,
    isGroupChat: Boolean,
    firstMessageStanzaId: String,
    lastMessageStanzaId: String
  ): Single<List<Message>> =
    asyncIOWithResult {
      it.fetchMessageRange(
        chat,
        isGroupChat,
        firstMessageStanzaId,
        lastMessageStanzaId
      )
    }

  fun fetchMessageDetails(
    chat: JID,
    messageStanzaId: String
  ): Single<MessageDetails> = asyncIOWithResult { it.fetchMessageDetails(chat, messageStanzaId) }

  fun markMessagesAsRead(
    chat: JID,
    isGroupChat: Boolean,
    messages: Map<String, JID>,
    lastMessageStanzaId: String?
  ): Completable =
    asyncIO {
      it
        .markMessagesAsRead(chat, isGroupChat, messages, lastMessageStanzaId)
    }

  fun sendTypingNotification(
    destination: JID,
    isGroupChat: Boolean,
    typingNotification: TypingNotification
  ) {
    // Runs synchronously on the calling thread, unlike the fetch and mark methods.
    getChatManager().sendTypingNotification(destination, isGroupChat, typingNotification)
  }

  fun sendMessage(
    destination: JID,
    isGroupChat: Boolean,
    message: OutgoingMessage
  ) {
    getChatManager().sendMessage(destination, isGroupChat, message)
  }

  private fun asyncIO(action: (ChatManager) -> Unit): Completable {
    // fromAction delays the manager lookup and the call until subscription, and subscribeOn moves
    // both onto an IO thread.
    return Completable
      .fromAction { action(getChatManager()) }
      .subscribeOn(Schedulers.io())
  }

  /**
   * Same as asyncIO, but the action's return value is emitted as the Single's single item.
   */
  private fun <T> asyncIOWithResult(action: (ChatManager) -> T): Single<T> {
    return Single
      .fromCallable { action(getChatManager()) }
      .subscribeOn(Schedulers.io())
  }
}
