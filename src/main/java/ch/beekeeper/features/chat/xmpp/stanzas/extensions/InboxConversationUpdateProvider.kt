/*
 * Parses the inbox conversation extension from an XML stream into an InboxConversationUpdate. It
 * reads the jid attribute first, then walks the child elements. It takes mute, archive and read
 * from their text and ignores other children. A depth counter tracks nesting, so the loop returns
 * at the closing tag of the starting element.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import java.util.Date

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.util.XmppDateTime

class InboxConversationUpdateProvider : ExtensionElementProvider<InboxConversationUpdate>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): InboxConversationUpdate {
        // Read the attribute before advancing, while the parser still sits on the start tag.
        val jid = JidCreate.entityBareFrom(parser.getAttributeValue(ATTR_JID))
        var depth = 0
        var mute: Date? = null
        var archive = false
        var read = false
        loop@ while (true) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    ++depth

                    when (parser.name ?: continue@loop) {
                        TAG_MUTE -> {
                            // A value of "0" yields null; any other value is parsed as an XMPP
                            // date.
                            mute = parser.nextText().trim().takeIf { it != "0" }?.let { XmppDateTime.parseDate(it) }
                        }
                        TAG_ARCHIVE -> {
                            archive = parser.nextText().trim().toBoolean()
                        }
                        TAG_READ -> {
                            read = parser.nextText().trim().toBoolean()
                        }
                        // Unknown children keep the depth; their end tag closes them
                        else -> continue@loop
                    }
                    // nextText consumes the child's end tag, so the depth added above is undone
                    // here.
                    --depth
                }
                XmlPullParser.Event.END_ELEMENT, XmlPullParser.Event.END_DOCUMENT -> {
                    --depth
                    // Depth goes below zero only at the element's own end tag. For example, with
                    // <x><archive>true</archive></x>, depth is back at 0 after archive, and </x>
                    // makes it -1.
                    if (depth < 0) {
                        return InboxConversationUpdate(jid, archive, mute, read)
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        private const val ATTR_JID = "jid"
        private const val TAG_MUTE = "mute"
        private const val TAG_ARCHIVE = "archive"
        private const val TAG_READ = "read"
    }
}
