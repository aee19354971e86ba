/*
 * Adds a user to a group chat with the plain member role. It then reloads that group chat through
 * the same repository.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class AddChatMemberUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : CompletableParamsUseCase<AddChatMemberUseCase.Params>() {

    data class Params(
        val chatId: ChatId.GroupChatId,
        val userId: String
    )

    override fun buildUseCase(params: Params): Completable {
        /**
         * The refresh Completable is subscribed only after the add completes. If the add fails,
         * the chain ends with that error and no refresh runs.
         */
        return chatRepository.addGroupChatMember(params.chatId.groupChatId, params.userId, GroupChatMember.Role.MEMBER)
            .andThen(chatRepository.refreshGroupChat(params.chatId.groupChatId))
    }

}
