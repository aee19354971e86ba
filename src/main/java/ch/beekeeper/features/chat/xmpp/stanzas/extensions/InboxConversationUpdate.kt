/*
 * Holds a conversation's parsed inbox state: its jid, archive and read flags, and a mute time that
 * is null when not muted.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date

import org.jxmpp.jid.Jid

class InboxConversationUpdate(
    val jid: Jid,
    val archive: Boolean,
    val mute: Date?,
    val read: Boolean
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "x"
        const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
    }
}
