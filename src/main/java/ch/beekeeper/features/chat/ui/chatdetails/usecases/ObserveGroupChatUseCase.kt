/*
 * Exposes the stored model of one group chat as an Observable straight from the repository, with
 * no mapping or error handling in between.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveGroupChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : ParamsUseCase<ObserveGroupChatUseCase.Params, Observable<GroupChatRealmModel>>() {

    /**
     * Only the groupChatId inside the ChatId wrapper is passed on to the repository lookup.
     */
    override fun buildUseCase(params: Params): Observable<GroupChatRealmModel> =
        chatRepository.getObservableGroupChat(groupChatId = params.chatId.groupChatId)

    data class Params(val chatId: ChatId.GroupChatId)
}
