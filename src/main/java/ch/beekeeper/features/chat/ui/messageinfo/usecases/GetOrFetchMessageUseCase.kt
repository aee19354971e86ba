/*
 * Emits a message's info first from the local store, if it is there, and then from the server,
 * storing the fetched copy before emitting it. A missing or failing local read gives no value, so
 * subscribers get one or two values. A failed fetch still ends the stream with an error, while a
 * failed store is ignored.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.ui.chat.viewmodels.toMessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetOrFetchMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : ParamsUseCase<GetOrFetchMessageUseCase.Params, Observable<MessageInfo>>() {

    data class Params(
        val messageId: String,
        val chatId: ChatId
    )

    override fun buildUseCase(params: Params): Observable<MessageInfo> =
        chatRepository.getMessage(params.messageId)
            .map { it.toMessageInfo() }
            .toObservable()
            // If message is not in DB (e.g. not yet cached) then onErrorResumeNext suppresses the error to allow
            // concat of fetchMessage operation
            .onErrorResumeNext(Observable.empty())
            .concatWith(
                chatRepository.fetchMessage(params.chatId, params.messageId)
                    .flatMap {
                        // A store failure is swallowed so the fetched message is still emitted.
                        chatRepository.storeMessage(it)
                            .onErrorComplete()
                            .andThen(Single.just(it.toMessageInfo()))
                    }
            )
}
