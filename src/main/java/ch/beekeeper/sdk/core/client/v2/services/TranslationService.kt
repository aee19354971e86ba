/*
 * Retrofit interface for three GET requests that fetch a translated post, comment or chat message.
 * Each method returns an unexecuted Call for the caller to execute or enqueue, and each sends the
 * target language as the language query parameter. The private constants in the companion supply
 * the path and query names, and they must match the placeholders in the URL templates.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.model.CommentTranslation
import ch.beekeeper.sdk.core.model.MessageTranslation
import ch.beekeeper.sdk.core.model.PostTranslation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client API for v2/translations endpoints.
 */
interface TranslationService {
    @GET("translations/post/{postId}")
    fun getPostTranslation(
            @Path(PATH_POST_ID) postId: Int,
            @Query(QUERY_ARG_LANGUAGE) targetLanguage: String
    ): Call<PostTranslation>

    @GET("translations/comment/{commentId}")
    fun getCommentTranslation(
            @Path(PATH_COMMENT_ID) commentId: Int,
            @Query(QUERY_ARG_LANGUAGE) targetLanguage: String
    ): Call<CommentTranslation>

    /**
     * Retrofit fills placeholders by name, so listing messageId before conversationId does not
     * change the URL.
     */
    @GET("conversations/{conversationId}/messages/{messageId}/translation")
    fun getMessageTranslation(
            @Path(PATH_MESSAGE_ID) messageId: Int,
            @Path(PATH_CONVERSATION_ID) conversationId: Int,
            @Query(QUERY_ARG_LANGUAGE) targetLanguage: String
    ): Call<MessageTranslation>

    companion object {
        private const val QUERY_ARG_LANGUAGE = "language"
        private const val PATH_POST_ID = "postId"
        private const val PATH_COMMENT_ID = "commentId"
        private const val PATH_CONVERSATION_ID = "conversationId"
        private const val PATH_MESSAGE_ID = "messageId"
    }
}
