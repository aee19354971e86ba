/*
 * Saves a new outgoing message for the given chat, stamped with the current time, and only after
 * that write completes starts the message-sending service. The returned Completable reports
 * completion or error on the Android main thread.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.MessageSendingService
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject

class SendMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val messageSendingServiceStarter: MessageSendingService.Starter
) : CompletableParamsUseCase<SendMessageUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // If creating the message fails, doOnComplete is skipped and the sending service is not
        // started.
        return chatRepository.createOutgoingMessage(params.chatId, params.body, Date())
            .doOnComplete { messageSendingServiceStarter.startService() }
            .observeOn(AndroidSchedulers.mainThread())
    }

    data class Params(
        val chatId: ChatId,
        val body: String
    )
}
