package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.EntityBareJid

/**
 * Get request for the inbox state (archived, muted, read) of the conversation with jid. The reply
 * is parsed into InboxConversationStateIQResult.
 */
class InboxConversationStateIQ(
    private val jid: EntityBareJid
) : IQ(ELEMENT, NAMESPACE) {

    init {
        type = Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(ATTR_JID, jid)
        xml.setEmptyElement()
        return xml
    }

    private companion object {
        private const val ELEMENT = "query"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
        private const val ATTR_JID = "jid"
    }
}
