/*
 * Ranks receipt states by order, so supercedes is strict: FULLY_READ supersedes PARTIALLY_READ,
 * but no state supersedes itself.
 */
package ch.beekeeper.features.chat.xmpp.dto

enum class MessageReceiptState(private val value: String, private val order: Int) {

    NOT_READ("not-read", 0),
    PARTIALLY_READ("partially-read", 1),
    FULLY_READ("fully-read", 2);

    fun supercedes(other: MessageReceiptState): Boolean = this.order > other.order

    override fun toString(): String = value

    companion object {
        fun parse(messageReceiptState: String?): MessageReceiptState {
            // Null or unrecognised strings parse as NOT_READ.
            return values().firstOrNull { it.value == messageReceiptState } ?: NOT_READ
        }
    }
}
