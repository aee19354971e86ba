/*
 * RxJava Function that adds one member to a group chat as a Completable, writing locally through
 * chatDAO and remotely through chatService.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.sdk.core.utils.extensions.onErrorResumeNextAndRethrowError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class AddGroupChatMemberFunction(
    private val repository: ChatRepository,
    private val groupChatId: String
) : Function<GroupChatMemberDTO, CompletableSource> {

    // Stores the member locally first, then syncs with the server; the local entry is removed if that fails.
    override fun apply(memberToAdd: GroupChatMemberDTO): Completable {
        // andThen calls the server only after the first local store completes; if that store
        // fails, the server is never called and no removal runs.
        return repository.chatDAO.storeGroupChatMember(memberToAdd.toRealmModel(groupChatId))
                .andThen(
                    repository.chatService.addGroupChatMember(groupChatId, memberToAdd)
                            .flatMapCompletable {
                                // The server's reply is stored too, so local data follows what the
                                // server returned.
                                val member = it.toRealmModel(groupChatId)
                                repository.chatDAO.storeGroupChatMember(member)
                            }
                            .onErrorResumeNextAndRethrowError { repository.chatDAO.removeGroupChatMember(groupChatId, memberToAdd.userId) }
                )
    }
}
