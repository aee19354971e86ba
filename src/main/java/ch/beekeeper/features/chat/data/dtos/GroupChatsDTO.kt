/*
 * Wraps a list of group chats as one payload object.
 */
package ch.beekeeper.features.chat.data.dtos

data class GroupChatsDTO(
    val chats: List<GroupChatDTO>
)
