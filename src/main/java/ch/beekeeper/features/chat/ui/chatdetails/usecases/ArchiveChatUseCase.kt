/*
 * Archives or unarchives one group chat through the repository's call for a set of chats.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ArchiveChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : CompletableParamsUseCase<ArchiveChatUseCase.Params>() {

    data class Params(
        val groupChatId: ChatId.GroupChatId,
        val archive: Boolean
    )

    override fun buildUseCase(params: Params): Completable {
        /**
         * The flag is passed through unchanged. The single id is wrapped in a one-element set, so
         * the set-based call acts on just this chat.
         */
        return chatRepository.archiveChats(params.archive, setOf(params.groupChatId))
    }

}
