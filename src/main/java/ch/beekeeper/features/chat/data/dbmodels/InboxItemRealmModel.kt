/*
 * Stores one chat's inbox entry in Realm, keyed by the string form of its chat id. The constructor
 * takes a ChatId but keeps only its toString() in serializedChatId, and the chatId property parses
 * that string back on each read and rewrites it on each set. userId, groupChatId and isGroupChat
 * all derive from that parsed id, and the FIELD_ constants name stored fields for queries.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.minutes
import java.util.Date

open class InboxItemRealmModel(
    chatId: ChatId = ChatId.EMPTY,
    updated: Date = Date(),
    messageBody: String? = null,
    messageSenderUserId: String? = null,
    messageStanzaId: String? = null,
    unreadMessageCount: Int = 0,
    isArchived: Boolean = false,
    mutedUntil: Date? = null
) : RealmObject(), Updatable {

    var updated: Date = updated
    var messageBody: String? = messageBody
    var messageSenderUserId: String? = messageSenderUserId
    var messageStanzaId: String? = messageStanzaId
    var unreadMessageCount: Int = unreadMessageCount
    var isArchived: Boolean = isArchived
    var mutedUntil: Date? = mutedUntil

    @Suppress("PropertyName")
    @PrimaryKey
    var serializedChatId: String = ""
    override var timestamp: Long = 0

    init {
        // Runs after the field initializers, so the empty default of serializedChatId is replaced
        // by the given id.
        this.serializedChatId = chatId.toString()
    }

    override val maxCacheAge: TimeValue
        get() = 5.minutes

    var chatId: ChatId
        get() = ChatId.fromString(serializedChatId)
        set(value) {
            serializedChatId = value.toString()
        }

    val userId: String?
        get() {
            return (chatId as? ChatId.UserChatId)?.userId
        }

    val groupChatId: String?
        get() {
            return (chatId as? ChatId.GroupChatId)?.groupChatId
        }

    /**
     * True only when chatId parses to a GroupChatId; a UserChatId gives false.
     */
    val isGroupChat: Boolean
        get() = groupChatId != null

    companion object {
        const val FIELD_UPDATED = "updated"
        const val FIELD_ARCHIVED = "isArchived"
        const val FIELD_SERIALIZED_CHAT_ID = "serializedChatId"
    }
}
