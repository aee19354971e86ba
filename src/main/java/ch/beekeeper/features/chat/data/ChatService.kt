/*
 * Declares the Retrofit calls for listing, creating and updating group chats, and for listing,
 * adding, updating and removing their members. Each method only builds a Call, which sends nothing
 * until it is executed or enqueued. The path templates and the ids query take their names from the
 * private constants in the companion object.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dtos.CreateGroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMembersDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatsDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * REST API of the group chats (v2/chats/groups). Messages themselves go over XMPP.
 */
interface ChatService {

    /**
     * The group chats with the given ids, joined by commas; the answer is {"chats": [...]}.
     */
    @GET("chats/groups")
    fun getGroupChats(
        @Query(QUERY_ARG_IDS) groupChatIds: String
    ): Call<GroupChatsDTO>

    /**
     * Sends the new chat's data as the request body, and the answer is decoded as one
     * GroupChatDTO.
     */
    @POST("chats/groups")
    fun createGroupChat(
        @Body createGroupChat: CreateGroupChatDTO
    ): Call<GroupChatDTO>

    /**
     * The chat id goes into the path and the body carries the chat's new data. The answer is
     * decoded as a GroupChatDTO.
     */
    @PUT("chats/groups/{$PATH_GROUP_CHAT_ID}")
    fun updateGroupChat(
        @Path(PATH_GROUP_CHAT_ID) groupChatId: String,
        @Body groupChat: GroupChatDTO
    ): Call<GroupChatDTO>

    /**
     * The answer is {"members": [...]}.
     */
    @GET("chats/groups/{$PATH_GROUP_CHAT_ID}/members")
    fun getGroupChatMembers(
        @Path(PATH_GROUP_CHAT_ID) groupChatId: String
    ): Call<GroupChatMembersDTO>

    /**
     * Adds the member described in the body to the chat named in the path.
     */
    @POST("chats/groups/{$PATH_GROUP_CHAT_ID}/members")
    fun addGroupChatMember(
        @Path(PATH_GROUP_CHAT_ID) groupChatId: String,
        @Body groupChatMember: GroupChatMemberDTO
    ): Call<GroupChatMemberDTO>

    /**
     * Both ids go into the path, and the body carries the member's new data.
     */
    @PUT("chats/groups/{$PATH_GROUP_CHAT_ID}/members/{$PATH_USER_ID}")
    fun updateGroupChatMember(
        @Path(PATH_GROUP_CHAT_ID) groupChatId: String,
        @Path(PATH_USER_ID) userId: String,
        @Body groupChatMember: GroupChatMemberDTO
    ): Call<GroupChatMemberDTO>

    /**
     * The Call<Unit> type means no answer body is decoded into a model.
     */
    @DELETE("chats/groups/{$PATH_GROUP_CHAT_ID}/members/{$PATH_USER_ID}")
    fun removeGroupChatMember(
        @Path(PATH_GROUP_CHAT_ID) groupChatId: String,
        @Path(PATH_USER_ID) userId: String
    ): Call<Unit>

    companion object {
        private const val PATH_GROUP_CHAT_ID = "groupChatId"
        private const val PATH_USER_ID = "userId"

        // Name of the query parameter that carries the comma-joined ids for getGroupChats.
        private const val QUERY_ARG_IDS = "ids"
    }
}
