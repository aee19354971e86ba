/*
 * Refreshes a group chat, and if that fails, tries getGroupChat instead. It completes normally
 * when either call succeeds.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchGroupChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : CompletableParamsUseCase<FetchGroupChatUseCase.Params>() {

    data class Params(
        val chatId: ChatId.GroupChatId
    )

    override fun buildUseCase(params: Params): Completable {
        return chatRepository.refreshGroupChat(params.chatId.groupChatId)
            .onErrorResumeNext { error ->
                // if the refresh fails, fall back to getGroupChat and rethrow the original error if that fails too
                chatRepository.getGroupChat(params.chatId.groupChatId)
                    .ignoreElement()
                    .onErrorResumeNext { Completable.error(error) }
            }
    }

}
