/*
 * Sends edits to a group chat's title, description and avatar to the repository in one call.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import android.net.Uri
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class EditGroupChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : CompletableParamsUseCase<EditGroupChatUseCase.Params>() {

    /**
     * Each field defaults to null, so callers set only what they change. Nulls are passed to
     * editGroupChat as they are, and the repository decides how to treat them.
     */
    data class Params(
        val chatId: ChatId.GroupChatId,
        val title: String? = null,
        val description: String? = null,
        val avatar: Uri? = null
    )

    override fun buildUseCase(params: Params): Completable {
        return chatRepository.editGroupChat(params.chatId.groupChatId, params.title, params.description, params.avatar)
    }
}
