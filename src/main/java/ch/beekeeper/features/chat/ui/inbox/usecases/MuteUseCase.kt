/*
 * Changes the mute state of the given chats by passing an optional duration and the chat ids to
 * ChatRepository.muteChats.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import me.sargunvohra.lib.ktunits.TimeValue
import javax.inject.Inject

class MuteUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : CompletableParamsUseCase<MuteUseCase.Params>() {

    /**
     * mutedFor may be null and is forwarded as null, so the repository decides what that means.
     */
    data class Params(val mutedFor: TimeValue?, val chatIds: Collection<ChatId>)

    override fun buildUseCase(params: Params): Completable = chatRepository.muteChats(mutedFor = params.mutedFor, chatIds = params.chatIds)
}
