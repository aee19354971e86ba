package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date

/**
 * Class for representing item from the inbox.
 *
 * @property unreadMessageCount Number of unread messages in editor view.
 * @property message The chat message representing editor view.
 */
data class InboxItem(
    val unreadMessageCount: Int = 0,
    val message: Message,
    val mutedUntil: Date? = null
) {
    /**
     * Taken from the message's creation time. No separate update time is kept.
     */
    val updated: Date
        get() = message.created

    val groupChat: JID?
        get() = message.groupChat

    /**
     * An item is a group chat exactly when its message carries a group JID.
     */
    val isGroupChat: Boolean
        get() = groupChat != null
}
