/*
 * Builds a mark extension in the bkpr:xmpp:markers:0 namespace that identifies a stanza by its id
 * and optionally names a sender.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jxmpp.jid.Jid

class MessageReceiptMark(
    val stanzaId: String,
    val from: Jid? = null,
    val status: String? = null
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    override fun toXML(xmlEnvironmentXmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this).apply {
        attribute(ATTR_STANZA_ID, stanzaId)
        // When from is null the attribute is left out entirely rather than written empty.
        from?.let { attribute(ATTR_FROM, it) }
        // The mark has no child content, so it is written as a self-closing element.
        closeEmptyElement()
    }

    companion object {
        const val ELEMENT = "mark"
        const val NAMESPACE = "bkpr:xmpp:markers:0"
        const val ATTR_STANZA_ID = "stanza-id"
        const val ATTR_FROM = "from"
        const val ATTR_STATUS = "status"
    }
}
