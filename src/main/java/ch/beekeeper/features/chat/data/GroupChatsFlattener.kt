/*
 * Rx mapping function that merges the chats of several GroupChatsDTO responses into one list, in
 * response order and keeping duplicates; an empty input gives an empty list.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatsDTO

import io.reactivex.functions.Function

internal object GroupChatsFlattener : Function<List<GroupChatsDTO>, List<GroupChatDTO>> {
    override fun apply(it: List<GroupChatsDTO>): List<GroupChatDTO> {
        return it
            .fold(mutableListOf<GroupChatDTO>()) { list, chatsDTO ->
                list.addAll(chatsDTO.chats)
                list
            }
    }
}
