/*
 * Connects the chat feature to a Smack XMPP TCP connection. A single stanza listener, registered
 * at construction, turns incoming message stanzas into four RxJava streams: chat messages, inbox
 * item updates, receipt state updates and removal events. The public methods send chat messages,
 * typing notifications and read markers, send inbox IQs, and query the message archive
 * synchronously on the caller's thread. Each public method first checks the session is connected,
 * and most convert Smack exceptions into the feature's own XMPPException. A one-to-one message is
 * sent, then awaited until the server acknowledges it, and then fed through the incoming path so
 * subscribers also see it with its server-assigned id.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.data.toChatState
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.InboxItemUpdate
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateUpdate
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxConversationUpdate
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxMessageResult
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceipt
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptMark
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.StanzaAck
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.ArchiveIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MarkReadIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MuteIQ
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.Page

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Date

import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.EmptyResultIQ
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.hints.element.NoStoreHint
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.muclight.MUCLightAffiliation
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.jivesoftware.smackx.muclight.element.MUCLightElements
import org.jivesoftware.smackx.sid.element.StanzaIdElement
import org.jivesoftware.smackx.xdata.FormField
import org.jxmpp.jid.Jid
import org.jivesoftware.smack.packet.Message as SmackMessage

internal class ChatManagerImpl(private val xmppSession: XMPPSession) : ChatManager {

    /**
     * Read from the session on every access rather than cached, so each call uses whatever
     * connection the session holds at that moment.
     */
    private val connection: XMPPTCPConnection
        get() = xmppSession.connection

    /**
     * PublishSubject does not replay, so subscribers only see messages emitted after they
     * subscribe; emissions happen on the listener's thread or on the sendMessage caller's thread.
     */
    private val messageSource: PublishSubject<Message> = PublishSubject.create()
    override val incomingMessages: Observable<Message> = messageSource

    private val inboxItemUpdateSource: PublishSubject<InboxItemUpdate> = PublishSubject.create()
    override val inboxItemUpdates: Observable<InboxItemUpdate> = inboxItemUpdateSource

    private val messageReceiptStateUpdateSource: PublishSubject<MessageReceiptStateUpdate> = PublishSubject.create()
    override val messageReceiptStateUpdates: Observable<MessageReceiptStateUpdate> = messageReceiptStateUpdateSource

    private val eventSubject: PublishSubject<ChatManager.Event> = PublishSubject.create()
    override val events: Observable<ChatManager.Event> = eventSubject

    init {
        // The listener has no filter, so it sees every stanza; anything that is not a message
        // stanza (IQ, presence) is ignored.
        connection.addStanzaListener({
            val m = (it as? SmackMessage)

            if (m != null) {
                // Only chat and groupchat stanzas not sent by the service domain become messages,
                // but every message stanza, including server ones, is still checked for inbox,
                // receipt and affiliation extensions below.
                if (m.isNormalMessage()) {
                    processIncomingMessage(m)
                }

                processInboxConversationUpdate(m)
                processMessageReceiptUpdate(m)
                processAffiliationUpdate(m)
            }
        })
    }

    /**
     * Excludes stanzas whose sender equals the service domain, which is also the sender that
     * sendMessage expects for its stanza acks.
     */
    private fun SmackMessage.isNormalMessage(): Boolean =
        (type == SmackMessage.Type.chat || type == SmackMessage.Type.groupchat) && from != connection.configuration.xmppServiceDomain

    /**
     * Only sendMessage passes stanzaId; otherwise the id is read from the stanza's stanza-id
     * element inside toMessage.
     */
    private fun processIncomingMessage(messageStanza: SmackMessage, stanzaId: String? = null) {
        val message = extractCarbon(messageStanza) ?: messageStanza
        val converted = message.toMessage(stanzaId = stanzaId) ?: return
        // The subject is fed both from the listener thread and from sendMessage callers, and
        // RxJava subjects need serialized onNext calls, so emissions share this lock.
        synchronized(messageSource) {
            messageSource.onNext(converted)
        }
    }

    /**
     * A copy of a message sent by this account from another client arrives from the user's own
     * bare JID wrapped in a carbon extension. The forwarded stanza is unwrapped. For any other
     * sender, or when no carbon is present, the result is null and the caller keeps the original
     * stanza.
     */
    private fun extractCarbon(message: SmackMessage): SmackMessage? =
        if (message.from?.asBareJid() == connection.user.asBareJid()) {
            CarbonExtension.from(message)?.forwarded?.forwardedStanza
        } else {
            null
        }

    /**
     * Returns null for stanzas without a body, so typing notifications and receipt-only stanzas
     * produce no message. The date comes from the explicit created value (archive results), then
     * the delay stamp, and otherwise the current time.
     */
    private fun SmackMessage.toMessage(created: Date? = null, stanzaId: String? = null): Message? {
        if (isValidMessage().not()) {
            return null
        }

        val isGroupChat = type == SmackMessage.Type.groupchat
        // In a group chat, the sender is the resource of the room address and the group is the
        // full from address, while the recipient is null; one-to-one chats have no group and use
        // from and to directly.
        val senderJID: JID? = from.getSenderJID(isGroupChat)
        val recipientJID: JID? = to.getRecipientJID(isGroupChat)
        val groupChatJID: JID? = from.getGroupChatJID(isGroupChat)

        val stamp = DelayInformation.from(this)?.stamp
        val receipt = getExtensionElement("receipt", "bkpr:xmpp:markers:0") as? MessageReceipt

        // Two ids are kept: the server's unique stanza-id (or the override) and the stanza's own
        // id attribute. For a locally echoed message, the attribute is the queryId set in
        // applyMessageDetailsAndBuild.
        val stanzaUniqueId = stanzaId ?: StanzaIdElement.getStanzaId(this)?.id
        val mamStanzaId = getStanzaId()
        val text = body
        val date = created ?: stamp ?: Date()
        val receiptState = MessageReceiptState.parse(receipt?.status)

        return Message(stanzaUniqueId, mamStanzaId, groupChatJID, text, senderJID, recipientJID, date, receiptState)
    }

    private fun SmackMessage.isValidMessage(): Boolean =
        !body.isNullOrEmpty()

    private fun processInboxConversationUpdate(message: SmackMessage) {
        // The server pushes inbox state changes as this extension on a message stanza; each one is
        // forwarded as is, with the JID converted.
        val item = message.getExtensionElement("x", "erlang-solutions.com:xmpp:inbox:0#conversation") as? InboxConversationUpdate

        if (item != null) {
            inboxItemUpdateSource.onNext(
                InboxItemUpdate(
                    item.jid.toJID(),
                    item.archive,
                    item.mute,
                    item.read
                )
            )
        }
    }

    /**
     * Each mark extension yields one update, in stanza order. A mark without a status is reported
     * as FULLY_READ, so a stanza with two status-less marks emits two FULLY_READ updates.
     */
    private fun processMessageReceiptUpdate(message: SmackMessage) {
        val markers = message.getExtensions("mark", MessageReceiptMark.NAMESPACE).filterIsInstance<MessageReceiptMark>()
        markers.forEach {
            messageReceiptStateUpdateSource.onNext(
                MessageReceiptStateUpdate(
                    it.stanzaId,
                    it.status?.let { status -> MessageReceiptState.parse(status) } ?: MessageReceiptState.FULLY_READ
                )
            )
        }
    }

    /**
     * Reports each user whose room affiliation changed to none as removed from the room that sent
     * the stanza. For example, affiliations {a: member, b: none} emit one RemovedFromChat for b.
     */
    private fun processAffiliationUpdate(message: SmackMessage) {
        MUCLightElements.AffiliationsChangeExtension.from(message)
            ?.affiliations
            ?.filter { it.value == MUCLightAffiliation.none }
            ?.keys
            ?.forEach { eventSubject.onNext(ChatManager.Event.RemovedFromChat(message.from.toJID(), it.toJID())) }
    }

    /**
     * The group path sends and returns without waiting for an ack and without feeding the local
     * copy to incomingMessages; only the one-to-one path does both.
     */
    override fun sendMessage(destination: JID, isGroupChat: Boolean, message: OutgoingMessage) {
        xmppSession.assertConnected()

        wrapExceptions {
            if (isGroupChat) {
                val multiUserChat = MultiUserChatLightManager.getInstanceFor(connection)
                    .getMultiUserChatLight(destination.toJid())

                val messageStanza = multiUserChat.buildMessage().applyMessageDetailsAndBuild(message)

                connection.sendStanza(messageStanza)
            } else {
                val messageStanza = connection.stanzaFactory
                    .buildMessageStanza()
                    .ofType(SmackMessage.Type.chat)
                    .applyMessageDetailsAndBuild(message).apply {
                        to = destination.toJid()
                    }

                // Waits for the server's stanza ack, which carries the stored stanza id.
                val collector = connection.createStanzaCollectorAndSend(
                    StanzaFilter {
                        // Matches only server-domain stanzas whose stanza-ack id equals this
                        // message's queryId, which applyMessageDetailsAndBuild also sets as the
                        // stanza id. This keeps concurrent sends from taking each other's acks.
                        it.from == connection.configuration.xmppServiceDomain &&
                            (it.getExtensionElement("stanza-ack", "urn:bkpr:xmpp:stanza-ack:0") as? StanzaAck)?.id == message.queryId
                    },
                    messageStanza
                )

                // nextResult waits up to the connection's reply timeout and returns null on
                // timeout. cancel in finally unregisters the collector even if the wait is
                // interrupted, and null becomes an XMPPException.
                val query = try {
                    collector.nextResult<SmackMessage>()
                } finally {
                    collector.cancel()
                } ?: throw XMPPException("No stanza ack received for message: ${message.queryId}")

                // The server-assigned id comes from the ack, not from the sent stanza, and becomes
                // the echoed message's unique id.
                val stanzaId = StanzaIdElement.getStanzaId(query)!!.id!!

                // Setting from to the own user makes the echo's sender this account; extractCarbon
                // then finds no carbon extension, so the stanza itself is converted.
                messageStanza.from = connection.user

                processIncomingMessage(messageStanza, stanzaId)
            }
        }
    }

    /**
     * Typing stanzas carry no body, so toMessage on a receiving client drops them. NoStoreHint
     * asks the server not to archive them.
     */
    override fun sendTypingNotification(destination: JID, isGroupChat: Boolean, typingNotification: TypingNotification) {
        xmppSession.assertConnected()

        wrapExceptions {
            val message: SmackMessage
            if (isGroupChat) {
                message = MultiUserChatLightManager.getInstanceFor(connection)
                    .getMultiUserChatLight(destination.toJid())
                    .buildMessage()
                    .build()
            } else {
                message = connection.stanzaFactory
                    .buildMessageStanza()
                    .ofType(SmackMessage.Type.chat)
                    .build().apply {
                        to = destination.toJid()
                    }
            }
            // The chat state extension is added after build, the same way for both paths.
            message.addExtension(ChatStateExtension(typingNotification.toChatState()))
            message.addExtension(NoStoreHint.INSTANCE)

            connection.sendStanza(message)
        }
    }

    /**
     * Every outgoing body also carries the paused chat state, so sending a message ends a typing
     * indication. The queryId becomes the stanza id that sendMessage's ack filter relies on.
     */
    private fun MessageBuilder.applyMessageDetailsAndBuild(message: OutgoingMessage): SmackMessage =
        setBody(message.body).build().apply {
            addExtension(ChatStateExtension(ChatState.paused))
            stanzaId = message.queryId
        }

    override fun fetchInbox(archive: Boolean, before: Date?, limit: Int): List<InboxItem> {
        xmppSession.assertConnected()

        val iq = InboxIQ(archive, limit, before)

        // The filter accepts both the per-item result messages, whose queryid equals the IQ's id,
        // and the final IQ response, which has the same stanza id.
        val collector = connection.createStanzaCollectorAndSend(
            StanzaFilter {
                val result: InboxMessageResult? =
                    it.getExtensionElement("result", "erlang-solutions.com:xmpp:inbox:0") as? InboxMessageResult

                result?.queryId == iq.stanzaId || it.stanzaId == iq.stanzaId
            },
            iq
        )

        val result = mutableListOf<InboxItem>()

        // The loop ends at the first stanza without an inbox result, which is the closing IQ
        // response, or at null on timeout. Entries that fail to convert are logged and skipped so
        // the rest of the inbox is still returned.
        while (true) {
            val message: InboxMessageResult = collector.nextResult<Stanza>()
                ?.getExtensionElement("result", "erlang-solutions.com:xmpp:inbox:0") as? InboxMessageResult ?: break
            try {
                message.toInboxItem()?.let { result.add(it) }
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }

        collector.cancel()

        return result
    }

    /**
     * Returns null when the result has no sender, and fetchInbox leaves those entries out. The
     * message has no separate unique id, only the archive stanza id.
     */
    private fun InboxMessageResult.toInboxItem(): InboxItem? {
        val groupChat = isGroupChat
        return this.fromJid?.let { fromJid ->
            val senderJID: JID? = fromJid.getSenderJID(groupChat)
            val recipientJID: JID? = this.toJid.getRecipientJID(isGroupChat)
            val groupChatJID: JID? = fromJid.getGroupChatJID(isGroupChat)

            val text = this.messageBody
            val mamStanzaId = this.messageStanzaId
            val date = this.stamp

            val message = Message(
                stanzaId = mamStanzaId,
                groupChat = groupChatJID,
                body = text,
                sender = senderJID,
                recipient = recipientJID,
                created = date ?: Date()
            )

            InboxItem(
                unreadMessageCount = this.unreadMessageCount,
                message = message,
                mutedUntil = this.mutedUntil
            )
        }
    }

    private fun Jid?.getRecipientJID(isGroupChat: Boolean): JID? =
        if (isGroupChat) null else this?.toJID()

    /**
     * In a group chat, the sender is only the resource part of the room address, or null when it
     * has none.
     */
    private fun Jid.getSenderJID(isGroupChat: Boolean): JID? =
        if (isGroupChat) {
            this.resourceOrNull?.toString()?.let { JID(it) }
        } else {
            toJID()
        }

    private fun Jid.getGroupChatJID(isGroupChat: Boolean): JID? = if (isGroupChat) this.toJID() else null

    /**
     * nextResultOrThrow throws on an error response or a timeout, and wrapExceptions turns that
     * into the feature's XMPPException.
     */
    override fun fetchConversationState(jid: JID): ConversationState =
        wrapExceptions {
            xmppSession.assertConnected()

            val request = InboxConversationStateIQ(jid.toJid())

            connection.createStanzaCollectorAndSend(request).nextResultOrThrow<InboxConversationStateIQResult>().let {
                ConversationState(
                    archived = it.archived,
                    mutedUntil = it.mutedUntil,
                    read = it.read
                )
            }
        }

    /**
     * One IQ is sent per JID, in order, and each is awaited before the next. A failure stops the
     * loop and leaves earlier chats changed; an empty collection sends nothing.
     */
    override fun archiveChats(archive: Boolean, jids: Collection<JID>) {
        xmppSession.assertConnected()

        for (jid in jids) {
            sendIQ(ArchiveIQ(archive, jid.toJid()))
        }
    }

    override fun markChatsAsRead(read: Boolean, jids: Collection<JID>) {
        xmppSession.assertConnected()

        for (jid in jids) {
            sendIQ(MarkReadIQ(read, jid.toJid()))
        }
    }

    override fun muteChats(seconds: Long, jids: Collection<JID>) {
        xmppSession.assertConnected()

        for (jid in jids) {
            sendIQ(MuteIQ(seconds, jid.toJid()))
        }
    }

    override fun fetchMessages(jid: JID, isGroupChat: Boolean, limit: Int, beforeMessageStanzaId: String?): Page<Message> =
        fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            limit = limit,
            beforeMessageStanzaId = beforeMessageStanzaId
        )

    /**
     * The same id is used as both ends of the range. first() throws NoSuchElementException when
     * the archive returns no message with a body.
     */
    override fun fetchMessage(jid: JID, isGroupChat: Boolean, messageStanzaId: String): Message =
        fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            firstMessageStanzaId = messageStanzaId,
            lastMessageStanzaId = messageStanzaId
        ).first()

    override fun fetchMessageRange(jid: JID, isGroupChat: Boolean, firstMessageStanzaId: String, lastMessageStanzaId: String): List<Message> =
        fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            firstMessageStanzaId = firstMessageStanzaId,
            lastMessageStanzaId = lastMessageStanzaId
        )

    /**
     * beforeUid is only set when neither range end is given, so range queries rely on the custom
     * to_id and from_id fields. One-to-one queries filter the user's archive by JID, while group
     * queries target the room archive. Read status is always requested. Messages without a body
     * are dropped, so a page can hold fewer than limit items while more remain.
     */
    private fun fetchMessageList(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int? = null,
        beforeMessageStanzaId: String? = null,
        firstMessageStanzaId: String? = null,
        lastMessageStanzaId: String? = null
    ): Page<Message> =
        wrapExceptions {
            xmppSession.assertConnected()

            // A missing [beforeMessageStanzaId] is sent as an empty string.
            var queryArgs = MamManager.MamQueryArgs.builder()
            if (firstMessageStanzaId == null && lastMessageStanzaId == null) {
                queryArgs = queryArgs.beforeUid(beforeMessageStanzaId ?: "")
            }

            if (isGroupChat.not()) {
                queryArgs = queryArgs.limitResultsToJid(jid.toJid())
            }

            queryArgs = queryArgs.withAdditionalFormField(
                FormField.booleanBuilder(FORM_FIELD_MAM_READ_STATUS)
                    .setValue(true)
                    .build()
            )

            if (firstMessageStanzaId != null) {
                queryArgs = queryArgs.withAdditionalFormField(
                    FormField.textSingleBuilder(FORM_FIELD_MAM_TO_ID)
                        .setValue(firstMessageStanzaId)
                        .build()
                )
            }
            if (lastMessageStanzaId != null) {
                queryArgs = queryArgs.withAdditionalFormField(
                    FormField.textSingleBuilder(FORM_FIELD_MAM_FROM_ID)
                        .setValue(lastMessageStanzaId)
                        .build()
                )
            }

            if (limit != null) {
                queryArgs = queryArgs.setResultPageSize(limit)
            }

            // A null address makes Smack query the user's own archive; the room JID makes it query
            // that room's archive.
            val result = MamManager.getInstanceFor(connection, if (isGroupChat) jid.toJid() else null)
                .queryArchive(queryArgs.build())

            val messages = result.page.mamResultExtensions
                .mapNotNull {
                    // The forwarded delay stamp becomes the created date and the archive result id
                    // becomes the unique id.
                    it.forwarded.forwardedStanza
                        .toMessage(created = it.forwarded.delayInformation.stamp, stanzaId = it.id)
                }

            // The page reports more results whenever the server says the query is not complete.
            Page(messages, !result.isComplete)
        }

    override fun fetchMessageDetails(jid: JID, messageStanzaId: String): MessageDetails =
        wrapExceptions {
            xmppSession.assertConnected()

            val iq = MessageDetailsIQ(jid.toJid(), messageStanzaId)

            connection.createStanzaCollectorAndSend(iq).nextResultOrThrow<MessageDetailsIQResult>()
                .let {
                    MessageDetails(
                        it.readList,
                        it.unreadList
                    )
                }
        }

    /**
     * All marks go in one stanza. In group chats, each mark names the original sender and the
     * stanza is groupchat typed. An empty map returns early, so a lone lastMessageStanzaId is
     * never sent.
     */
    override fun markMessagesAsRead(jid: JID, isGroupChat: Boolean, messages: Map<String, JID>, lastMessageStanzaId: String?) {
        xmppSession.assertConnected()

        if (messages.isEmpty()) {
            return
        }

        wrapExceptions {
            var messageStanzaBuilder = connection.stanzaFactory
                .buildMessageStanza()
                .from(connection.user.asEntityBareJid())
                .to(jid.toJid())

            if (isGroupChat) {
                messageStanzaBuilder = messageStanzaBuilder.ofType(SmackMessage.Type.groupchat)
            }

            for ((stanzaId, userJid) in messages) {
                messageStanzaBuilder = messageStanzaBuilder.addExtension(
                    MessageReceiptMark(
                        stanzaId,
                        from = if (isGroupChat) userJid.toJid() else null
                    )
                )
            }

            if (lastMessageStanzaId != null) {
                // Adds a standard displayed chat marker for the newest message next to the custom
                // marks.
                messageStanzaBuilder = messageStanzaBuilder.addExtension(ChatMarkersElements.DisplayedExtension(lastMessageStanzaId))
            }

            val marker = messageStanzaBuilder
                .build()

            connection.sendStanza(marker)
        }
    }

    /**
     * Each of the archive, read and mute IQs expects an empty result; any other response type is
     * turned into an XMPPException carrying the error.
     */
    private fun sendIQ(iq: IQ) {
        val collector = connection.createStanzaCollectorAndSend(iq)
        wrapExceptions {
            val result = collector.nextResultOrThrow<EmptyResultIQ>()
            if (result?.type != IQ.Type.result) {
                throw XMPPException("Error result received for IQ: ${result?.error}")
            }
        }
    }

    /**
     * Both Smack exception types become the feature's XMPPException; other exceptions, such as
     * InterruptedException or runtime errors, pass through unchanged.
     */
    private fun <T> wrapExceptions(block: () -> T): T =
        try {
            block()
        } catch (e: SmackException) {
            throw XMPPException(e)
        } catch (e: org.jivesoftware.smack.XMPPException) {
            throw XMPPException(e)
        }

    /**
     * Custom archive query fields: to_id receives the first stanza id of a range and from_id the
     * last.
     */
    companion object {
        private const val FORM_FIELD_MAM_READ_STATUS = "return-read-status"
        private const val FORM_FIELD_MAM_TO_ID = "to_id"
        private const val FORM_FIELD_MAM_FROM_ID = "from_id"
    }
}
