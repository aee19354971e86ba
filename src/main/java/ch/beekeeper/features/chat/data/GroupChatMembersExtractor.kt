/*
 * Rx mapping function that unwraps the members list from a group chat members response.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMembersDTO

import io.reactivex.functions.Function

internal object GroupChatMembersExtractor : Function<GroupChatMembersDTO, List<GroupChatMemberDTO>> {
    override fun apply(it: GroupChatMembersDTO): List<GroupChatMemberDTO> {
        return it.members
    }
}
