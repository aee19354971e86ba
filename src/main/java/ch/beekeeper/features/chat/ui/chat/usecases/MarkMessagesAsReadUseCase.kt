package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class MarkMessagesAsReadUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
) : CompletableParamsUseCase<MarkMessagesAsReadUseCase.Params>() {

    /**
     * Deferred so the ids are computed on subscription, not when the use case is built.
     */
    override fun buildUseCase(params: Params): Completable = Completable.defer {
        // Only other users' messages that have a stanzaId are marked.
        val incomingIds =
            params.messages.filter { it.senderUserId != params.currentUserId }.mapNotNull { it.stanzaId }
        // Taken from the newest message by created, whatever its sender. It is null for an empty
        // list or a missing stanzaId, and then the unread reset is skipped.
        val newestId = params.messages.maxByOrNull { it.created }?.stanzaId
        var completable = chatRepository.markMessagesAsRead(params.chatId, incomingIds, newestId)
        if (newestId != null) {
            completable = completable.andThen(chatRepository.resetInboxItemUnreadCount(params.chatId, newestId))
        }
        completable
    }

    data class Params(
        val chatId: ChatId,
        val messages: List<ChatMessageRealmModel>,
        val currentUserId: String,
    )
}
