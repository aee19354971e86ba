/*
 * Identifies a message by its chat plus a stanza ID, a query ID or both, and round-trips through a
 * three-part string. A present stanza ID alone decides equality and hashing.
 */
package ch.beekeeper.features.chat.data.models

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

@Suppress("MemberVisibilityCanBePrivate")
class MessageId(val chatId: ChatId, val stanzaId: String? = null, private val queryId: String? = null) {
    init {
        if (stanzaId == null && queryId == null) throw IllegalArgumentException("Must provide stanzaId or queryId, or both")
    }

    companion object {
        private const val SEPARATOR = ")("

        /**
         * Needs exactly three parts, and empty parts become null. Any ID that contains the
         * separator splits into too many parts and is rejected.
         */
        fun fromString(id: String): MessageId {
            val elements = id.split(SEPARATOR)
            if (elements.size != 3) throw IllegalArgumentException("Invalid message ID: $id")
            return MessageId(
                chatId = ChatId.fromString(elements[0]),
                stanzaId = elements[1].takeUnlessEmpty(),
                queryId = elements[2].takeUnlessEmpty()
            )
        }
    }

    // The query ID is only written when there is no stanza ID
    override fun toString() = chatId.toString() + SEPARATOR + (stanzaId ?: "") + SEPARATOR + ((if (stanzaId == null) queryId else null) ?: "")

    override fun equals(other: Any?) = other is MessageId && chatId == other.chatId &&
            ((stanzaId != null && stanzaId == other.stanzaId) ||
                    (stanzaId == null && other.stanzaId == null && queryId == other.queryId))

    /**
     * Hashes the same ID that equals compares. When stanzaId is null, init guarantees that queryId
     * is non-null.
     */
    override fun hashCode(): Int {
        var result = chatId.hashCode()
        result += stanzaId?.hashCode() ?: queryId!!.hashCode()
        return result
    }
}
