/*
 * Mutes one group chat for a given duration by passing it to the repository's muteChats as a
 * single-element set.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import me.sargunvohra.lib.ktunits.TimeValue

class MuteChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
) : CompletableParamsUseCase<MuteChatUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        chatRepository.muteChats(params.mutedFor, setOf(params.groupChatId))

    /**
     * mutedFor is nullable and passed through unchanged; what null means is decided by muteChats.
     */
    data class Params(
        val groupChatId: ChatId.GroupChatId,
        val mutedFor: TimeValue?,
    )
}
