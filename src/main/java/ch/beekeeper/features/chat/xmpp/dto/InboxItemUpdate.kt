package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

/**
 * Class for representing update for inbox item.
 *
 * @property jid The editor jid which was modified.
 * @property archive True if conversation is archived.
 * @property mute Date until the conversation was muted.
 * @property read True if conversation is marked as read.
 */
data class InboxItemUpdate(
    val jid: JID,
    val archive: Boolean,
    val mute: Date?,
    val read: Boolean
)
