/*
 * Sends group chat and member requests through the chat REST service and returns the results as Rx
 * Single or Completable values. Each method builds a request DTO from plain arguments and passes
 * the service call to the inherited call or callInChunks helper. List responses are unwrapped by
 * GroupChatsFlattener and GroupChatMembersExtractor before they reach callers.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.dagger.ChatScope
import ch.beekeeper.features.chat.data.dtos.CreateGroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

@ChatScope
@Suppress("TooManyFunctions")
class ChatServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<ChatService>(apiManager, client, ChatService::class.java) {

    companion object {
        /**
         * Passed to callInChunks as the largest number of group chat ids handled by one chunk.
         */
        private const val GROUP_CHATS_CHUNK_LIMIT = 50
    }

    /**
     * Each chunk of ids is sent as one comma-separated query value, and the GroupChatsDTO wrappers
     * of all chunks are merged into one flat list.
     */
    fun fetchGroupChats(groupChatIds: Set<String>): Single<List<GroupChatDTO>> =
        callInChunks(
            groupChatIds,
            GROUP_CHATS_CHUNK_LIMIT,
            { groupChatIdsChunk: List<String> -> service.getGroupChats(groupChatIdsChunk.joinToString(separator = ",")) }
        ).map(GroupChatsFlattener)

    fun createGroupChat(
        title: String,
        avatar: String?,
        userIds: Set<String>
    ): Single<GroupChatDTO> {
        // Only the user id is set on each new member.
        val groupChatMemberDtos = userIds.map { GroupChatMemberDTO(it) }
        val createGroupChatDTO = CreateGroupChatDTO(title, avatar, groupChatMemberDtos)
        return call(service.createGroupChat(createGroupChatDTO))
    }

    fun updateGroupChat(
        groupChatId: String,
        title: String,
        description: String?,
        avatar: String?
    ): Single<GroupChatDTO> {
        // Only id, title, description and avatar are set, and the id is sent in both the path and
        // the body.
        val groupChatDTO = GroupChatDTO(
            id = groupChatId,
            title = title,
            description = description,
            avatar = avatar
        )
        return call(service.updateGroupChat(groupChatId, groupChatDTO))
    }

    /**
     * The members arrive wrapped in a GroupChatMembersDTO and are unwrapped into a bare list.
     */
    fun fetchGroupChatMembers(groupChatId: String): Single<List<GroupChatMemberDTO>> {
        return call(service.getGroupChatMembers(groupChatId))
            .map(GroupChatMembersExtractor)
    }

    fun addGroupChatMember(
        groupChatId: String,
        groupChatMember: GroupChatMemberDTO
    ): Single<GroupChatMemberDTO> = call(service.addGroupChatMember(groupChatId, groupChatMember))

    fun updateGroupChatMember(
        groupChatId: String,
        userId: String,
        role: GroupChatMemberDTO.Role
    ): Single<GroupChatMemberDTO> {
        // The body carries only the user id and the new role.
        val groupChatMemberDTO = GroupChatMemberDTO(
            userId = userId,
            role = role
        )
        return call(service.updateGroupChatMember(groupChatId, userId, groupChatMemberDTO))
    }

    fun removeGroupChatMember(groupChatId: String, userId: String): Completable {
        // The returned member is dropped, so callers learn only whether the removal succeeded.
        return call(service.removeGroupChatMember(groupChatId, userId)).ignoreElement()
    }
}
