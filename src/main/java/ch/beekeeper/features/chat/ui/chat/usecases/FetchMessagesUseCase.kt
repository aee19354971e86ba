package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchMessagesUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : ParamsUseCase<FetchMessagesUseCase.Params, Completable?>() {

    /**
     * Created for the first chatId and reused afterwards, so later calls with a different chatId
     * still page the first chat.
     */
    private var paginator: MessagePaginator? = null

    override fun buildUseCase(params: Params): Completable? {
        return getOrCreatePaginator(params.chatId)
            .fetchMore()
    }

    private fun getOrCreatePaginator(chatId: ChatId): MessagePaginator {
        return paginator ?: createPaginator(chatId).also {
            paginator = it
        }
    }

    private fun createPaginator(chatId: ChatId): MessagePaginator {
        return MessagePaginator(
            chatRepository = chatRepository,
            chatId = chatId,
            limit = LIMIT,
        )
    }

    data class Params(
        val chatId: ChatId
    )

    companion object {
        /**
         * Passed to each paginator as its limit.
         */
        private const val LIMIT = 50
    }

}
