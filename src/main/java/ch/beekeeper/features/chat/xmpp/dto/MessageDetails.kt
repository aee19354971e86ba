package ch.beekeeper.features.chat.xmpp.dto

import java.util.Date
import org.jxmpp.jid.Jid

/**
 * Class for representing details of a message in group chat.
 *
 * @property readList List of users who have read the message.
 * @property unreadList List of users who have not read the message.
 */
data class MessageDetails(
    val readList: List<UserInfoItem> = emptyList(),
    val unreadList: List<UserInfoItem> = emptyList()
) {
    /**
     * Both fields may be null, so consumers must handle a missing time or user.
     */
    data class UserInfoItem(
        val timestamp: Date?,
        val userJid: Jid?,
    )
}
