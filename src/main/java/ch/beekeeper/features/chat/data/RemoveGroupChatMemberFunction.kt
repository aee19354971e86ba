/*
 * Removes a group chat member locally first, then through the chat service, and stores the member
 * record again if the service call fails and a record was loaded.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.sdk.core.utils.extensions.onErrorResumeNextAndRethrowError
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class RemoveGroupChatMemberFunction(
    private val repository: ChatRepository,
    private val groupChatId: String,
    private val userId: String
) : Function<List<GroupChatMemberRealmModel>, CompletableSource> {

    /**
     * Only the first item of t is kept as the backup; an empty list means nothing is restored on
     * failure.
     */
    override fun apply(t: List<GroupChatMemberRealmModel>): CompletableSource =
        repository.chatDAO.removeGroupChatMember(groupChatId, userId)
            .let { up ->
                val groupChatMemberRealmModel = t.firstOrNull()
                val down = repository.chatService.removeGroupChatMember(groupChatId, userId)
                // andThen starts the service call only after the local removal completes; if the
                // local removal fails, the service call does not run.
                up.andThen(
                    // Stores the member locally again when the service call fails
                    if (groupChatMemberRealmModel != null)
                        down.onErrorResumeNextAndRethrowError { repository.chatDAO.storeGroupChatMember(groupChatMemberRealmModel) }
                    else down
                )
            }
}
