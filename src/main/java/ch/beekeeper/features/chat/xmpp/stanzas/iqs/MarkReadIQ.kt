package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.EntityBareJid

/**
 * Marks the conversation with jid as read (true) or unread (false).
 */
class MarkReadIQ(read: Boolean, jid: EntityBareJid) : ConversationStateSetIQ(jid, "read", read.toString())
