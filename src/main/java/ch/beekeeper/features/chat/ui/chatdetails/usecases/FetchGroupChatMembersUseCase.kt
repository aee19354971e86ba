/*
 * Loads group chat members through a GroupChatMemberPaginator. One paginator is kept per chat id,
 * so repeated calls for the same chat go to the same paginator instance.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchGroupChatMembersUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : ParamsUseCase<FetchGroupChatMembersUseCase.Params, Completable?>() {

    /**
     * The map lasts as long as this use case instance. Entries are never removed, so a paginator
     * stays in use for all later calls for its chat.
     */
    private var paginators: MutableMap<ChatId, GroupChatMemberPaginator> = mutableMapOf()

    data class Params(
        val chatId: ChatId.GroupChatId,
    )

    override fun buildUseCase(params: Params): Completable? {
        // The nullable Completable from fetchMore is returned unchanged.
        return getOrCreatePaginator(params.chatId).fetchMore()
    }

    private fun getOrCreatePaginator(chatId: ChatId.GroupChatId): GroupChatMemberPaginator {
        // getOrPut builds a paginator only on the first request for a given chat id.
        return paginators.getOrPut(chatId) { createPaginator(chatId) }
    }

    private fun createPaginator(chatId: ChatId.GroupChatId): GroupChatMemberPaginator {
        return GroupChatMemberPaginator(chatRepository, chatId)
    }

}
