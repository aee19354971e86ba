package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.ParserUtils
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Parses an empty stanza-ack element: only its id attribute is read.
 */
class StanzaAckProvider : ExtensionElementProvider<StanzaAck>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): StanzaAck {
        val id = parser.getAttributeValue(StanzaAck.ATTR_ID).orEmpty()
        // Leaves the parser on this element's end tag, as Smack expects of a provider.
        ParserUtils.forwardToEndTagOfDepth(parser, initialDepth)
        return StanzaAck(id)
    }
}
