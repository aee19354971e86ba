/*
 * Splits a message's users into read and unread lists, where each entry may carry a timestamp and
 * a user id.
 */
package ch.beekeeper.features.chat.data.models

import java.util.Date

data class MessageDetails(
    val readList: List<UserInfoItem> = emptyList(),
    val unreadList: List<UserInfoItem> = emptyList(),
) {
    data class UserInfoItem(
        val timestamp: Date?,
        val userId: String?
    )
}
