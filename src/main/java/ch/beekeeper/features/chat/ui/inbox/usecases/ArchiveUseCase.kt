/*
 * Changes the archive state of the given chats by passing the archive flag and chat ids to
 * ChatRepository.archiveChats and returning its Completable.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ArchiveUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : CompletableParamsUseCase<ArchiveUseCase.Params>() {

    /**
     * Both fields are passed through unchanged, and one call covers the whole collection.
     */
    data class Params(val archive: Boolean, val chatIds: Collection<ChatId>)

    override fun buildUseCase(params: Params): Completable =
        chatRepository.archiveChats(archive = params.archive, chatIds = params.chatIds)
}
