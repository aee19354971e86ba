package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.ParserUtils
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Parses the receipt element of an archived message. A missing status is kept as an empty string,
 * which MessageReceiptState.parse reads as not read.
 */
internal class MessageReceiptProvider : ExtensionElementProvider<MessageReceipt>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): MessageReceipt {
        val status = parser.getAttributeValue(ATTR_STATUS).orEmpty()
        ParserUtils.forwardToEndTagOfDepth(parser, initialDepth)
        return MessageReceipt(status)
    }

    private companion object {
        private const val ATTR_STATUS = "status"
    }
}
