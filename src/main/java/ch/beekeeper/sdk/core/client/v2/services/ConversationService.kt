/*
 * Retrofit declarations for conversations. Single conversations are addressed by numeric id in the
 * path, members by conversation id plus a String user id, and bulk actions by the conversation_ids
 * query. Each method only builds a Call; request bodies are Gson DTOs such as CreateConversation,
 * MutingOption and RenamedConversation.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.ConversationConsent
import ch.beekeeper.sdk.core.client.v2.dto.CreateConversation
import ch.beekeeper.sdk.core.client.v2.dto.GroupConversationImageUpdate
import ch.beekeeper.sdk.core.client.v2.dto.MutingOption
import ch.beekeeper.sdk.core.client.v2.dto.RenamedConversation
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.ConversationMember
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client API for v2/conversations endpoints. Bulk operations take the conversation ids joined by
 * commas, for example "3,7,12".
 */
interface ConversationService {

    /**
     * Conversations of a folder ("inbox" or "archive"), most recently modified first. A null
     * modifiedBefore is left out and asks for the newest page.
     */
    @GET("conversations")
    fun getAll(
        @Query(QUERY_ARG_FOLDER) folder: String,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_MODIFIED_BEFORE) modifiedBefore: String? = null
    ): Call<List<Conversation>>

    /**
     * The conversation with its newest messageCount messages in messages.
     */
    @GET("conversations/{$PATH_CONVERSATION_ID}")
    fun getById(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_MESSAGE_COUNT) messageCount: Int
    ): Call<Conversation>

    /**
     * The one-on-one conversation with a user, created by the server if there is none yet.
     */
    @GET("conversations/user/{$PATH_USERNAME_OR_USER_ID}")
    fun getByUsernameOrUserId(
        @Path(PATH_USERNAME_OR_USER_ID) usernameOrUserId: String,
        @Query(QUERY_ARG_MESSAGE_COUNT) messageCount: Int
    ): Call<Conversation>

    /**
     * One page of members: offset is the number of members to skip and limit caps the page size.
     * For example, offset 40 with limit 20 returns members 41 to 60, the third page of 20.
     */
    @GET("conversations/{$PATH_CONVERSATION_ID}/members")
    fun getConversationMembers(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_OFFSET) offset: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<ConversationMember>>

    /**
     * Creates a group from CreateConversation's name, member ids and optional image id, and reads
     * the created conversation back.
     */
    @POST("conversations")
    fun create(@Body conversation: CreateConversation): Call<Conversation>

    /**
     * Neither a request body nor a response body is used.
     */
    @POST("conversations/{$PATH_CONVERSATION_ID}/leave")
    fun leave(@Path(PATH_CONVERSATION_ID) conversationId: Int): Call<Unit>

    /**
     * Adds one user by id and reads the resulting member back.
     */
    @POST("conversations/{$PATH_CONVERSATION_ID}/members/{$PATH_USER_ID}")
    fun addConversationMember(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_USER_ID) userId: String
    ): Call<ConversationMember>

    /**
     * Changes the member's role to the one in member ("admin" or "member").
     */
    @PUT("conversations/{$PATH_CONVERSATION_ID}/members/{$PATH_USER_ID}")
    fun makeAdmin(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_USER_ID) userId: String,
        @Body member: ConversationMember
    ): Call<ConversationMember>

    /**
     * Removes the given userId from the group, unlike leave, which names no user.
     */
    @DELETE("conversations/{$PATH_CONVERSATION_ID}/members/{$PATH_USER_ID}")
    fun removeFromGroup(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_USER_ID) userId: String
    ): Call<Unit>

    /**
     * Mutes every listed conversation for the hours in MutingOption. For example, conversationIds
     * "3,7" with MutingOption(8) mutes both conversations for eight hours from now.
     */
    @POST("conversations/mute")
    fun mute(
        @Query(QUERY_ARG_CONVERSATION_IDS) conversationIds: String,
        @Body mutingOption: MutingOption
    ): Call<Unit>

    /**
     * Unmuting needs no body; the ids alone select the conversations.
     */
    @POST("conversations/unmute")
    fun unmute(@Query(QUERY_ARG_CONVERSATION_IDS) conversationIds: String): Call<Unit>

    /**
     * The conversation id is sent twice, in the path and again inside RenamedConversation.
     */
    @PUT("conversations/{$PATH_CONVERSATION_ID}/name")
    fun rename(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Body renamedConversation: RenamedConversation
    ): Call<Conversation>

    /**
     * The body names an already uploaded medium by its id; the response is read as the
     * conversation.
     */
    @PUT("conversations/{$PATH_CONVERSATION_ID}/image")
    fun updateGroupImage(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Body image: GroupConversationImageUpdate
    ): Call<Conversation>

    /**
     * Single-conversation archive and unarchive read a Conversation back, whereas the bulk
     * versions below return no body.
     */
    @POST("conversations/{$PATH_CONVERSATION_ID}/archive")
    fun archive(@Path(PATH_CONVERSATION_ID) conversationId: Int): Call<Conversation>

    @POST("conversations/{$PATH_CONVERSATION_ID}/unarchive")
    fun unarchive(@Path(PATH_CONVERSATION_ID) conversationId: Int): Call<Conversation>

    /**
     * Bulk archive for a comma-joined id list; no response body is read.
     */
    @POST("conversations/archive")
    fun archiveAll(@Query(QUERY_ARG_CONVERSATION_IDS) conversationIds: String): Call<Unit>

    @POST("conversations/unarchive")
    fun unarchiveAll(@Query(QUERY_ARG_CONVERSATION_IDS) conversationIds: String): Call<Unit>

    /**
     * Read state is set only in bulk here, with the same comma-joined id string as archiveAll.
     */
    @POST("conversations/read")
    fun markAllAsRead(@Query(QUERY_ARG_CONVERSATION_IDS) conversationIds: String): Call<Unit>

    @POST("conversations/unread")
    fun markAllAsUnread(@Query(QUERY_ARG_CONVERSATION_IDS) conversationIds: String): Call<Unit>

    @POST("conversations/consent")
    fun giveConsent(@Body consent: ConversationConsent): Call<Unit>

    companion object {
        private const val PATH_CONVERSATION_ID = "conversationId"
        private const val PATH_USER_ID = "userId"
        private const val PATH_USERNAME_OR_USER_ID = "usernameOrUserId"

        private const val QUERY_ARG_FOLDER = "folder"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_OFFSET = "offset"
        private const val QUERY_ARG_MODIFIED_BEFORE = "modified_before"
        private const val QUERY_ARG_MESSAGE_COUNT = "message_count"
        private const val QUERY_ARG_CONVERSATION_IDS = "conversation_ids"
    }
}
