package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

/**
 * Class for representing latest saved conversation state from the inbox.
 *
 * @property archived True if conversation is marked as archived.
 * @property mutedUntil Date until the conversation will be muted.
 * @property read True if conversation is marked as read.
 *
 * @see InboxItem
 */
data class ConversationState(
    val archived: Boolean,
    val mutedUntil: Date?,
    val read: Boolean
)
