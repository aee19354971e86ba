/*
 * Sets a member's role through the DAO for the group chat id and user id held by the outer
 * UpdateGroupChatMemberFunction.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import io.reactivex.Completable

internal class UpdateGroupChatMemberSetRoleFunction(
    private val outer: UpdateGroupChatMemberFunction
) : (GroupChatMemberDTO.Role?) -> Completable {

    /**
     * A null role is stored as MEMBER.
     */
    override fun invoke(role: GroupChatMemberDTO.Role?) = outer.repository.chatDAO
        .setGroupChatMemberRole(outer.groupChatId, outer.userId, role ?: GroupChatMemberDTO.Role.MEMBER)
}
