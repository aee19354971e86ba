/*
 * Pages group chat members for one chat, but as a single page: the fetch loads and stores all
 * members through the repository and ignores the offset.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Maybe
import io.reactivex.Single

class GroupChatMemberPaginator(
    private val chatRepository: ChatRepository,
    private val chatId: ChatId.GroupChatId
) : Paginator<List<GroupChatMember>, Unit>() {

    override fun fetchData(offset: Unit?): Single<List<GroupChatMember>> =
        chatRepository.fetchAndStoreGroupChatMembers(groupChatId = chatId.groupChatId)

    override fun nextOffset(): Maybe<Unit> = Maybe.empty()

    /**
     * Always false, which together with the empty next offset reports that there is nothing after
     * the first fetch.
     */
    override fun hasMore(result: List<GroupChatMember>): Boolean = false
}
