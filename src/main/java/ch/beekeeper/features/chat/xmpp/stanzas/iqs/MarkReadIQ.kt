package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.EntityBareJid

/**
 * Marks the conversation with jid as read (true) or unread (false). The server replies with an empty
 * result and pushes the new conversation state.
 */
class MarkReadIQ(
    private val read: Boolean,
    private val jid: EntityBareJid
) : IQ(ELEMENT, NAMESPACE) {

    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(ATTR_JID, jid)
        xml.rightAngleBracket()
        xml.element(TAG_READ, read.toString())
        return xml
    }

    private companion object {
        private const val ELEMENT = "query"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
        private const val ATTR_JID = "jid"
        private const val TAG_READ = "read"
    }
}
