package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.BasePaginatorUseCase

/**
 * Pages through the inbox, or the archive when isArchive is true, LIMIT chats at a time; each page
 * is stored by the paginator.
 */
class FetchInboxUseCase(
    private val chatRepository: ChatRepository,
    private val isArchive: Boolean
) : BasePaginatorUseCase<InboxPaginator>() {

    override fun createPaginator(): InboxPaginator {
        return InboxPaginator(chatRepository, isArchive, LIMIT)
    }

    companion object {
        private const val LIMIT = 30
    }
}
