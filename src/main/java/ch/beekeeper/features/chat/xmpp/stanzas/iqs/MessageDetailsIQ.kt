package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.EntityBareJid

/**
 * Get request for who has and has not read the message messageStanzaId in the chat jid. The reply
 * is parsed into MessageDetailsIQResult.
 */
class MessageDetailsIQ(
    private val jid: EntityBareJid,
    private val messageStanzaId: String
) : IQ(ELEMENT, NAMESPACE) {

    init {
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(ATTR_JID, jid)
        xml.attribute(ATTR_STANZA_ID, messageStanzaId)
        xml.setEmptyElement()
        return xml
    }

    private companion object {
        private const val ELEMENT = "query"
        private const val NAMESPACE = "bkpr:xmpp:markers:0"
        private const val ATTR_JID = "jid"
        private const val ATTR_STANZA_ID = "stanza-id"
    }
}
