package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client API for the messages of a conversation. Pages answer with the headers
 * X-Has-More-Before and X-Has-More-After ("true"/"false"); dates are DateUtil-formatted strings.
 */
interface MessageService {

    /**
     * The newest page.
     */
    @GET("conversations/{$PATH_CONVERSATION_ID}/messages")
    fun getMessages(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<Message>>

    /**
     * A page centred on the message with id messageId.
     */
    @GET("conversations/{$PATH_CONVERSATION_ID}/messages")
    fun getMessagesAround(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_AROUND) messageId: Int
    ): Call<List<Message>>

    /**
     * The page of messages created before the given date.
     */
    @GET("conversations/{$PATH_CONVERSATION_ID}/messages")
    fun getMessagesBefore(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String
    ): Call<List<Message>>

    /**
     * The page of messages created after the given date.
     */
    @GET("conversations/{$PATH_CONVERSATION_ID}/messages")
    fun getMessagesAfter(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_AFTER) after: String
    ): Call<List<Message>>

    /**
     * Marks the messages with ids from oldestId to newestId, both included, as read.
     */
    @POST("conversations/{$PATH_CONVERSATION_ID}/messages/read")
    fun markMessageRangeAsRead(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Query(QUERY_ARG_NEWEST_ID) newestId: Int,
        @Query(QUERY_ARG_OLDEST_ID) oldestId: Int
    ): Call<Unit>

    /**
     * Answers with the deleted message as it is shown from now on.
     */
    @DELETE("conversations/{$PATH_CONVERSATION_ID}/messages/{$PATH_MESSAGE_ID}")
    fun deleteMessage(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_MESSAGE_ID) messageId: Int
    ): Call<Message>

    @POST("conversations/{$PATH_CONVERSATION_ID}/messages")
    fun createMessage(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Body message: Message
    ): Call<Message>

    /**
     * The read receipts of a message.
     */
    @GET("conversations/{$PATH_CONVERSATION_ID}/messages/{$PATH_MESSAGE_ID}/info")
    fun getMessageInfo(
        @Path(PATH_CONVERSATION_ID) conversationId: Int,
        @Path(PATH_MESSAGE_ID) messageId: Int
    ): Call<MessageInfo>

    companion object {
        private const val PATH_CONVERSATION_ID = "conversationId"
        private const val PATH_MESSAGE_ID = "messageId"

        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_AROUND = "around"
        private const val QUERY_ARG_BEFORE = "before"
        private const val QUERY_ARG_AFTER = "after"
        private const val QUERY_ARG_NEWEST_ID = "newest_id"
        private const val QUERY_ARG_OLDEST_ID = "oldest_id"
    }
}
