/*
 * Parses a message details query result into read and unread user lists. Each read child adds an
 * entry with its timestamp and the bare JID from its by attribute. Each unread child adds an entry
 * with no timestamp. Entries keep the order of the elements in the result.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import ch.beekeeper.features.chat.xmpp.dto.MessageDetails
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParser.Event.END_DOCUMENT
import org.jivesoftware.smack.xml.XmlPullParser.Event.END_ELEMENT
import org.jivesoftware.smack.xml.XmlPullParser.Event.START_ELEMENT
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.util.XmppDateTime

class MessageDetailsIQResultProvider : IQProvider<MessageDetailsIQResult>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): MessageDetailsIQResult {

        val readList = arrayListOf<MessageDetails.UserInfoItem>()
        val unreadList = arrayListOf<MessageDetails.UserInfoItem>()

        // Start tags raise the count and end events lower it, so a self-closing read or unread
        // element nets to zero.
        var depth = 0
        scope@ while (true) {
            when (parser.next()) {
                START_ELEMENT -> {
                    depth++
                    when (parser.getName() ?: continue) {
                        TAG_READ -> {
                            // The raw timestamp attribute is parsed as an XMPP date when the entry
                            // is built below.
                            val timestamp = parser.getAttributeValue(ATTR_TIMESTAMP)
                            // The by attribute is turned into a bare entity JID. A missing by
                            // leaves userJid null, but the read entry is still added.
                            val by = parser.getAttributeValue(ATTR_BY)?.let { JidCreate.entityBareFrom(it) }

                            readList.add(
                                MessageDetails.UserInfoItem(timestamp = XmppDateTime.parseDate(timestamp), userJid = by)
                            )
                        }
                        TAG_UNREAD -> {
                            // An unread element without a by attribute is skipped, so every unread
                            // entry has a user JID.
                            parser.getAttributeValue(ATTR_BY)
                                ?.let { JidCreate.entityBareFrom(it) }
                                ?.let {
                                    unreadList.add(
                                        MessageDetails.UserInfoItem(timestamp = null, userJid = it)
                                    )
                                }
                        }
                    }
                }
                END_ELEMENT,
                END_DOCUMENT -> {
                    depth--
                    // Only the end tag of the query itself takes the count below zero.
                    if (depth < 0) {
                        break@scope
                    }
                }
                else -> Unit
            }
        }
        // Either list may be empty when the query holds no matching children.
        return MessageDetailsIQResult(
            readList = readList,
            unreadList = unreadList
        )
    }

    private companion object {
        private const val TAG_READ = "read"
        private const val TAG_UNREAD = "unread"
        private const val ATTR_TIMESTAMP = "timestamp"
        private const val ATTR_BY = "by"
    }
}
