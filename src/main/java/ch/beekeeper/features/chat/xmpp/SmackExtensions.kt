/*
 * Adapts Smack and jxmpp types to the app: a lambda-based listener that receives every stanza, and
 * conversions in bare form between jxmpp Jid objects and the app's JID wrapper.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.JID

import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

fun AbstractXMPPConnection.addStanzaListener(listener: (Stanza) -> Unit) {
    addStanzaListener(
        StanzaListener { listener(it) },
        // This StanzaFilter returns true for all stanzas that are processed by the client
        StanzaFilter { true }
    )
}

/**
 * Drops any resource part, so a full JID and its bare form map to the same JID value.
 */
fun Jid.toJID(): JID = JID(asBareJid().asUnescapedString())

/**
 * Parsing throws if jidString is not a valid bare entity JID.
 */
fun JID.toJid(): EntityBareJid = JidCreate.entityBareFrom(jidString)
