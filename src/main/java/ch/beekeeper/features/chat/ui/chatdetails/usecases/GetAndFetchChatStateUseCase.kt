/*
 * Produces a chat's archived, muted-until and read state as a stream. It first emits the locally
 * stored inbox item, if it can be read, and then the server state, which is written back to the
 * inbox item before it is emitted. A failure in either source is swallowed, so the stream errors
 * only when both emit nothing.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.models.ChatState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import java.io.IOException
import javax.inject.Inject

class GetAndFetchChatStateUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : ParamsUseCase<GetAndFetchChatStateUseCase.Params, Observable<ChatState>>() {

    override fun buildUseCase(params: Params): Observable<ChatState> =
        chatRepository.getInboxItem(chatId = params.chatId)
            .toObservable()
            .map { inboxItem ->
                ChatState(
                    inboxItem.isArchived,
                    inboxItem.mutedUntil,
                    inboxItem.unreadMessageCount == 0
                )
            }
            .onErrorResumeNext(Observable.empty())
            .concatWith(
                chatRepository.fetchChatState(chatId = params.chatId)
                    .flatMapObservable { chatState ->
                        chatRepository.updateInboxItem(
                            params.chatId,
                            chatState.archived,
                            chatState.mutedUntil,
                            chatState.read
                        ).toSingleDefault(chatState).toObservable()
                    }
                    .onErrorResumeNext(Observable.empty())
            )
            .switchIfEmpty(Observable.error(IOException("Failed to load chat state")))

    data class Params(val chatId: ChatId.GroupChatId)
}
