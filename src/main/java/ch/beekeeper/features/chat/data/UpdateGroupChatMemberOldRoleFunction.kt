/*
 * A function with no arguments that returns the role captured at construction, possibly null.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO

internal class UpdateGroupChatMemberOldRoleFunction(
    private val oldRole: GroupChatMemberDTO.Role?
) : () -> GroupChatMemberDTO.Role? {

    override fun invoke() = oldRole
}
