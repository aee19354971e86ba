/*
 * Ignores its argument and always returns the role given at construction, which may be null.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO

internal class UpdateGroupChatMemberNewRoleFunction(
    private val newRole: GroupChatMemberDTO.Role?
) : (GroupChatMemberDTO.Role?) -> GroupChatMemberDTO.Role? {

    override fun invoke(p1: GroupChatMemberDTO.Role?) = newRole
}
