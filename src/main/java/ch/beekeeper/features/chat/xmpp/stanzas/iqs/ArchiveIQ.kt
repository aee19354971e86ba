package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.EntityBareJid

/**
 * Moves the conversation with jid into (true) or out of (false) the archive.
 */
class ArchiveIQ(archive: Boolean, jid: EntityBareJid) : ConversationStateSetIQ(jid, "archive", archive.toString())
