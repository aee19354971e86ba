/*
 * Request body for creating a group chat; avatar and members default to none.
 */
package ch.beekeeper.features.chat.data.dtos

data class CreateGroupChatDTO(
    val title: String?,
    val avatar: String? = null,
    val members: List<GroupChatMemberDTO> = emptyList()
)
