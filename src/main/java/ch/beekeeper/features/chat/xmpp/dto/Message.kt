/*
 * Holds one chat message; all fields have defaults, with created set to construction time and
 * receipt state NOT_READ.
 */
package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

data class Message(
    val stanzaId: String? = null,
    val queryId: String? = null,
    val groupChat: JID? = null,
    val body: String? = null,
    val sender: JID? = null,
    val recipient: JID? = null,
    val created: Date = Date(),
    val receiptState: MessageReceiptState = MessageReceiptState.NOT_READ,
)
