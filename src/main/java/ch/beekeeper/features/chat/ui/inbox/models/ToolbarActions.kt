/*
 * Flags which inbox toolbar actions to offer; every action stays off unless explicitly enabled.
 */
package ch.beekeeper.features.chat.ui.inbox.models

data class ToolbarActions(
    val archive: Boolean = false,
    val unarchive: Boolean = false,
    val mute: Boolean = false,
    val unmute: Boolean = false,
    val markAsRead: Boolean = false,
    val markAsUnread: Boolean = false
)
