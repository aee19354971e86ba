/*
 * Holds a chat's archived and read flags and an optional mute end date.
 */
package ch.beekeeper.features.chat.data.models

import java.util.Date

data class ChatState(
    val archived: Boolean,
    val mutedUntil: Date?,
    val read: Boolean
)
