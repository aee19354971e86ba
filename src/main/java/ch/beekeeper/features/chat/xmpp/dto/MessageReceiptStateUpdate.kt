/*
 * Pairs a message's stanza id with a receipt state.
 */
package ch.beekeeper.features.chat.xmpp.dto

data class MessageReceiptStateUpdate(
    val stanzaId: String,
    val state: MessageReceiptState
)
