/*
 * Parses an inbox result extension into an InboxMessageResult. The queryid and unread attributes
 * are read from the opening tag first. The loop then walks the child events and keeps a depth
 * counter. A forwarded child is handed to Smack's ForwardedProvider, which supplies the timestamp,
 * chat type, sender, recipient, body and stanza id. A mute child supplies the mute end time. The
 * loop stops once an end event brings the counter to zero or below.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date
import javax.xml.namespace.QName
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParser.Event.END_DOCUMENT
import org.jivesoftware.smack.xml.XmlPullParser.Event.END_ELEMENT
import org.jivesoftware.smack.xml.XmlPullParser.Event.START_ELEMENT
import org.jivesoftware.smackx.forward.provider.ForwardedProvider
import org.jivesoftware.smackx.sid.element.StanzaIdElement
import org.jxmpp.jid.Jid
import org.jxmpp.util.XmppDateTime

class InboxMessageResultProvider : ExtensionElementProvider<InboxMessageResult>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): InboxMessageResult {
        val queryId = parser.getAttributeValue(ATTR_QUERY_ID)
        // A missing or non-numeric unread attribute becomes 0, so "abc" gives 0 and "5" gives 5.
        val unreadCount = parser.getAttributeValue(ATTR_UNREAD)?.toIntOrNull() ?: 0
        var message: String? = null
        var messageId: String? = null
        var group = false
        var from: Jid? = null
        var to: Jid? = null
        var stamp: Date? = null
        var muteUntil: Date? = null
        // Counts start tags seen inside the result element minus the end events seen since then.
        var depth = 0
        scope@ while (true) {
            when (parser.next()) {
                START_ELEMENT -> {
                    depth++
                    when (parser.getName() ?: continue) {
                        TAG_FORWARDED -> {
                            // The depth passed is the nesting level of this forwarded element, so
                            // the forwarded parser can tell where its own subtree ends.
                            val forwarded = ForwardedProvider.parseForwardedMessage(parser, initialDepth + depth, xmlEnvironment)
                            stamp = forwarded.delayInformation.stamp
                            // The body comes from a body element in the urn:xmpp:forward:0
                            // namespace when it was parsed as a generic extension. Otherwise it is
                            // the first standard message body, and it is null if neither exists.
                            val forwardedMessage = forwarded.forwardedStanza
                            // Only a groupchat message type marks the conversation as a group;
                            // every other type leaves it false.
                            group = forwardedMessage.type == Message.Type.groupchat
                            from = forwardedMessage.from
                            to = forwardedMessage.to
                            message =
                                (forwardedMessage.getExtension(QNAME_FORWARDED_MESSAGE_BODY) as? StandardExtensionElement)?.text
                                    ?: forwardedMessage.getExtensions(Message.Body::class.java).firstOrNull()?.message
                            // Stays null when the forwarded message carries no stanza-id element.
                            messageId = StanzaIdElement.getStanzaId(forwardedMessage)?.id
                        }
                        // The mute text "0" means not muted and gives a null muteUntil. Any other
                        // trimmed text is parsed as an XMPP date.
                        TAG_MUTE -> {
                            // nextText() consumes the closing tag as well
                            depth--
                            muteUntil = parser.nextText().trim().takeIf { it != "0" }
                                ?.let { XmppDateTime.parseDate(it) }
                        }
                    }
                }
                // Both end events lower the counter, so a truncated document also ends the loop
                // instead of spinning.
                END_ELEMENT,
                END_DOCUMENT -> {
                    depth--
                    if (depth <= 0) {
                        break@scope
                    }
                }
                else -> Unit
            }
        }
        // The body is trimmed only here, so "  hi\n" becomes "hi" and a null body stays null.
        return InboxMessageResult(queryId, unreadCount, message?.trim(), messageId, group, from, to, stamp, muteUntil)
    }

    private companion object {
        private const val TAG_FORWARDED = "forwarded"
        private val QNAME_FORWARDED_MESSAGE_BODY = QName("urn:xmpp:forward:0", "body")
        private const val TAG_MUTE = "mute"
        private const val ATTR_QUERY_ID = "queryid"
        private const val ATTR_UNREAD = "unread"
    }
}
