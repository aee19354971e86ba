/*
 * Returns true, meaning the empty tab is hidden, for a user chat or for any chat with at most two
 * members.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class HideEmptyTabUseCase @Inject constructor() : ParamsUseCase<HideEmptyTabUseCase.Params, Boolean>() {

    /**
     * Example: a group chat with 3 members gives false, while the default count of 1 gives true.
     */
    override fun buildUseCase(params: Params) =
        params.chatId is ChatId.UserChatId || params.numberOfChatMembers <= MAX_GROUP_CHAT_SIZE_WITH_HIDDEN_EMPTY_TAB

    data class Params(
        val chatId: ChatId,
        val numberOfChatMembers: Int = 1
    )

    companion object {
        private const val MAX_GROUP_CHAT_SIZE_WITH_HIDDEN_EMPTY_TAB = 2
    }
}
