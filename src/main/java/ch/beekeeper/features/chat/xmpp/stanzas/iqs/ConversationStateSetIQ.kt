package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.EntityBareJid

/**
 * Sets one field of the inbox state of the conversation with jid: `<query jid="…"><tag>value</tag></query>`.
 * The server replies with an empty result and pushes the new conversation state.
 */
abstract class ConversationStateSetIQ(
    private val jid: EntityBareJid,
    private val tag: String,
    private val value: String
) : IQ(ELEMENT, NAMESPACE) {

    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(ATTR_JID, jid)
        xml.rightAngleBracket()
        xml.element(tag, value)
        return xml
    }

    private companion object {
        private const val ELEMENT = "query"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
        private const val ATTR_JID = "jid"
    }
}
