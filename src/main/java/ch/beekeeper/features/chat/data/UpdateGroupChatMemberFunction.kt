/*
 * Rx function that takes the stored members of a group chat and changes one member's role through
 * RepositoryUtil.changeStateImmediatelyOrRevert. It converts the domain role to the DTO role by
 * its value. It then passes that helper the server update, the new role, the previously stored
 * role and a setter, each wrapped in its own helper function.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.sdk.core.utils.RepositoryUtil

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class UpdateGroupChatMemberFunction(
    internal val repository: ChatRepository,
    private val role: GroupChatMember.Role,
    internal val groupChatId: String,
    internal val userId: String,
) : Function<List<GroupChatMemberRealmModel>, CompletableSource> {
    override fun apply(it: List<GroupChatMemberRealmModel>): CompletableSource {
        val role = GroupChatMemberDTO.Role.parse(this.role.value)
        // Only the first model is read, and with an empty list the revert value is null.
        val model = it.firstOrNull()
        val revertRoleValue = model?.role

        // The new role is applied locally right away; the previous role is the value to revert to.
        return RepositoryUtil.changeStateImmediatelyOrRevert(
            repository.chatService
                .updateGroupChatMember(groupChatId, userId, role)
                .flatMapCompletable(UpdateGroupChatMemberMapper(this)),
            UpdateGroupChatMemberNewRoleFunction(role),
            UpdateGroupChatMemberOldRoleFunction(revertRoleValue),
            UpdateGroupChatMemberSetRoleFunction(this)
        )
    }
}
