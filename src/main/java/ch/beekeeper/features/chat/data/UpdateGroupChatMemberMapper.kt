/*
 * Stores one group chat member from a DTO through the DAO, using the repository and group chat id
 * held by the outer UpdateGroupChatMemberFunction.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class UpdateGroupChatMemberMapper(
    private val outer: UpdateGroupChatMemberFunction
) : Function<GroupChatMemberDTO, CompletableSource> {

    /**
     * The DTO is converted with the outer group chat id, so the stored member belongs to that
     * chat.
     */
    override fun apply(t: GroupChatMemberDTO): CompletableSource = outer.repository.chatDAO
        .storeGroupChatMember(t.toRealmModel(outer.groupChatId))
}
