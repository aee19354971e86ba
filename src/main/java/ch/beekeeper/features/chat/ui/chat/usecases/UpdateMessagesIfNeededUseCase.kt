/*
 * Tells the update-if-needed base class, built with the XMPP connection monitor, whether a chat's
 * messages need refreshing, by asking the repository about the chat id given in Params.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateMessagesIfNeededUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    network: XMPPConnectionMonitor
) : UpdateIfNeededUseCase<UpdateMessagesIfNeededUseCase.Params>(network) {

    override fun shouldUpdate(params: Params): Single<Boolean> {
        return chatRepository.shouldUpdateMessages(params.chatId)
    }

    data class Params(
        val chatId: ChatId
    )
}
