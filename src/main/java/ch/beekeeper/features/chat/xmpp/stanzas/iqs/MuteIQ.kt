package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.EntityBareJid

/**
 * Mutes the conversation with jid for the given number of seconds; 0 unmutes it. The server replies
 * with an empty result and pushes the new conversation state.
 */
class MuteIQ(
    private val seconds: Long,
    private val jid: EntityBareJid
) : IQ(ELEMENT, NAMESPACE) {

    init {
        type = Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.attribute(ATTR_JID, jid)
        xml.rightAngleBracket()
        xml.element(TAG_MUTE, seconds.toString())
        return xml
    }

    private companion object {
        private const val ELEMENT = "query"
        private const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0#conversation"
        private const val ATTR_JID = "jid"
        private const val TAG_MUTE = "mute"
    }
}
