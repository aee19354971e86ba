/*
 * Removes a member from a group chat as a Completable, and Params picks the follow-up step.
 * Removing the signed-in user, whose id is read from UserPreferences, is followed by dropping the
 * chat from the cache. Removing another user is followed by refreshing the chat. The follow-up
 * starts only after the removal completes.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class RemoveMemberUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val preferences: UserPreferences
) : CompletableParamsUseCase<RemoveMemberUseCase.Params>() {

    private val currentUserId: String
        get() = preferences.userId

    /**
     * andThen chains the second step, so a failed removal skips the cache or refresh step and its
     * error reaches the subscriber.
     */
    override fun buildUseCase(params: Params): Completable = when (params) {
        is Params.CurrentUser -> chatRepository
            .removeGroupChatMember(params.chatId.groupChatId, currentUserId)
            .andThen(chatRepository.removeGroupChatFromCache(params.chatId.groupChatId))
        is Params.OtherUser -> chatRepository
            .removeGroupChatMember(params.chatId.groupChatId, params.userId)
            .andThen(chatRepository.refreshGroupChat(params.chatId.groupChatId))
    }

    sealed class Params {
        abstract val chatId: ChatId.GroupChatId

        data class OtherUser(override val chatId: ChatId.GroupChatId, val userId: String) : Params()
        data class CurrentUser(override val chatId: ChatId.GroupChatId) : Params()
    }

}
