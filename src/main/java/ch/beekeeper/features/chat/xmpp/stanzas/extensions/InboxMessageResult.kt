/*
 * Holds one inbox result keyed by query id: an unread count, an optional body and stanza id,
 * sender and recipient jids, a stamp, a mute end and a group flag.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date

import org.jxmpp.jid.Jid

data class InboxMessageResult(
    val queryId: String,
    val unreadMessageCount: Int,
    val messageBody: String?,
    val messageStanzaId: String?,
    val isGroupChat: Boolean,
    val fromJid: Jid?,
    val toJid: Jid?,
    val stamp: Date?,
    val mutedUntil: Date?
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "result"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
    }
}
