/*
 * Stores one chat message as a Realm object, keeping its chat id, message id and receipt state as
 * strings and giving typed views of them through computed properties. The constructor copies its
 * arguments into the persisted fields and builds the primary key from the chat id, stanza id and
 * query id, so those three values fix which row a message occupies. The id, chatId and
 * receiptState properties parse the stored strings again on every read.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.sdk.core.model.interfaces.Updatable

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date

import me.sargunvohra.lib.ktunits.minutes
import me.sargunvohra.lib.ktunits.TimeValue

open class ChatMessageRealmModel(
    stanzaId: String? = null,
    chatId: ChatId = ChatId.EMPTY,
    senderUserId: String? = null,
    body: String? = null,
    created: Date = Date(),
    queryId: String? = "",
    status: String = STATUS_SENT,
    receiptState: MessageReceiptState? = null
) : RealmObject(), Updatable {

    override var timestamp: Long = 0L

    /**
     * Set only in init from MessageId, so two messages with the same chat, stanza id and query id
     * map to the same row.
     */
    @PrimaryKey
    var serializedMessageId = ""

    var serializedChatId = ""
    var status: String = ""
    var queryId: String? = null
    var serializedReceiptState: String? = null

    @Index
    var stanzaId: String? = null
    var senderUserId: String? = null
    var body: String? = null

    @Index
    var created: Date = Date()

    /**
     * These strings must stay equal to the names of the properties they mirror, so renaming a
     * property also means changing its constant.
     */
    companion object {
        const val FIELD_CREATED = "created"
        const val FIELD_QUERY_ID = "queryId"
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
        const val FIELD_SERIALIZED_MESSAGE_ID = "serializedMessageId"
        const val FIELD_STANZA_ID = "stanzaId"
        const val FIELD_STATUS = "status"
        const val STATUS_SENT = "sent"
        const val STATUS_PENDING = "pending"
    }

    init {
        this.stanzaId = stanzaId
        this.senderUserId = senderUserId
        this.body = body
        this.created = created
        this.queryId = queryId
        this.status = status
        // This comes after stanzaId and queryId are assigned because it reads those fields rather
        // than the constructor parameters.
        this.serializedMessageId = MessageId(chatId, this.stanzaId, this.queryId).toString()
        this.serializedChatId = chatId.toString()
        this.serializedReceiptState = receiptState?.toString()
    }

    override val maxCacheAge: TimeValue
        get() = 10.minutes

    val id: MessageId get() = MessageId.fromString(serializedMessageId)

    val chatId: ChatId
        get() = ChatId.fromString(serializedChatId)

    /**
     * The setter writes value.toString(), which the getter reads back through
     * MessageReceiptState.parse.
     */
    var receiptState: MessageReceiptState
        get() = MessageReceiptState.parse(serializedReceiptState)
        set(value) = run { serializedReceiptState = value.toString() }

    fun isSent(): Boolean = status == STATUS_SENT

    fun isEvent(): Boolean = false
}
