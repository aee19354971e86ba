package ch.beekeeper.features.chat.xmpp.stanzas.iqs

import org.jxmpp.jid.EntityBareJid

/**
 * Mutes the conversation with jid for the given number of seconds; 0 unmutes it.
 */
class MuteIQ(seconds: Long, jid: EntityBareJid) : ConversationStateSetIQ(jid, "mute", seconds.toString())
