/*
 * Changes one member's role in a group chat, picking admin or member from a boolean, and then
 * refreshes that group chat.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class EditGroupChatMemberUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : CompletableParamsUseCase<EditGroupChatMemberUseCase.Params>() {

    data class Params(
        val chatId: ChatId.GroupChatId,
        val userId: String,
        val grantAdmin: Boolean
    )

    override fun buildUseCase(params: Params): Completable {
        /**
         * Example: grantAdmin = false sets the role to MEMBER, which demotes an admin and leaves a
         * plain member as a member. The refresh is subscribed only after the update completes
         * without error.
         */
        return chatRepository.updateGroupChatMember(
            groupChatId = params.chatId.groupChatId,
            userId = params.userId,
            role = if (params.grantAdmin) GroupChatMember.Role.ADMIN else GroupChatMember.Role.MEMBER
        )
            .andThen(chatRepository.refreshGroupChat(params.chatId.groupChatId))
    }

}
