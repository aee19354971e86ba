package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.ParserUtils
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate

/**
 * Parses a read mark pushed by the server. from and status are optional; a mark without status is
 * treated as fully read by the receiver.
 */
class MessageReceiptMarkProvider : ExtensionElementProvider<MessageReceiptMark>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): MessageReceiptMark {
        val stanzaId = parser.getAttributeValue(MessageReceiptMark.ATTR_STANZA_ID).orEmpty()
        val from = parser.getAttributeValue(MessageReceiptMark.ATTR_FROM)?.let { JidCreate.from(it) }
        val status = parser.getAttributeValue(MessageReceiptMark.ATTR_STATUS)
        ParserUtils.forwardToEndTagOfDepth(parser, initialDepth)
        return MessageReceiptMark(stanzaId, from, status)
    }
}
