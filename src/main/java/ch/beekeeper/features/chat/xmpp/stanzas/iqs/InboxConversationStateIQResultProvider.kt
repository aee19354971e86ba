/*
 * Parses an inbox conversation state query result. It walks the query's child elements and takes
 * text values from archive, mute and read. Anything it does not find keeps its default: false for
 * the two flags and null for the mute time.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import java.util.Date
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParser.Event.END_DOCUMENT
import org.jivesoftware.smack.xml.XmlPullParser.Event.END_ELEMENT
import org.jivesoftware.smack.xml.XmlPullParser.Event.START_ELEMENT
import org.jxmpp.util.XmppDateTime

class InboxConversationStateIQResultProvider : IQProvider<InboxConversationStateIQResult>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): InboxConversationStateIQResult {
        var archived = false
        var read = false
        var mutedUntil: Date? = null
        // Counts start tags inside the query minus end events. The loop leaves when the count
        // drops below zero, as at the query's own end tag.
        var depth = 0
        scope@ while (true) {
            when (parser.next()) {
                START_ELEMENT -> {
                    depth++
                    when (parser.getName() ?: continue) {
                        TAG_ARCHIVE -> {
                            // Gives true only for the text "true" in any letter case. Missing text
                            // or any other value gives false.
                            archived = parser.nextText()?.trim().toBoolean()
                            // nextText also consumes the closing tag, so the increment made for
                            // this start tag is undone by hand.
                            depth--
                        }
                        TAG_MUTE -> {
                            depth--
                            mutedUntil = parser.nextText()?.trim()?.let {
                                // "0" means not muted and yields null. Any other trimmed text is
                                // parsed as an XMPP date.
                                if (it == "0") null else XmppDateTime.parseDate(it)
                            }
                        }
                        TAG_READ -> {
                            read = parser.nextText()?.trim().toBoolean()
                            depth--
                        }
                    }
                }
                END_ELEMENT,
                END_DOCUMENT -> {
                    // A trace such as archive start (1), archive text (0), then the query end (-1)
                    // exits the loop. An unknown child adds 1 at its start and removes 1 at its
                    // end.
                    depth--
                    if (depth < 0) {
                        break@scope
                    }
                }
                else -> Unit
            }
        }
        return InboxConversationStateIQResult(archived, mutedUntil, read)
    }

    private companion object {
        private const val TAG_ARCHIVE = "archive"
        private const val TAG_MUTE = "mute"
        private const val TAG_READ = "read"
    }
}
