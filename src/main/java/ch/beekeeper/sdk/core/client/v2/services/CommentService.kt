/*
 * Retrofit declarations for comments. Listing and creating go through the parent post's path,
 * while editing, deleting, reporting and likes address the comment by its own id. The path
 * placeholders and @Path arguments share the companion constants, so each placeholder matches its
 * argument.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.model.Profile
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client API for v2/comments endpoints.
 */
interface CommentService {

    /**
     * Comments of a post, oldest first. A null before is left out and asks for the newest page.
     */
    @GET("posts/{$PATH_POST_ID}/comments")
    fun getComments(
        @Path(PATH_POST_ID) postId: Int,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String? = null
    ): Call<List<Comment>>

    @POST("posts/{$PATH_POST_ID}/comments")
    fun createComment(
        @Path(PATH_POST_ID) postId: Int,
        @Body comment: Comment
    ): Call<Comment>

    /**
     * PUT of the full Comment object as the body; the response body is read as a Comment.
     */
    @PUT("comments/{$PATH_COMMENT_ID}")
    fun editComment(
        @Path(PATH_COMMENT_ID) commentId: Int,
        @Body comment: Comment
    ): Call<Comment>

    /**
     * Plain delete, without the as_admin query that adminDeleteComment adds to the same path.
     */
    @DELETE("comments/{$PATH_COMMENT_ID}")
    fun deleteComment(@Path(PATH_COMMENT_ID) commentId: Int): Call<Unit>

    /**
     * Removes another user's comment with the stream moderator's rights.
     */
    @DELETE("comments/{$PATH_COMMENT_ID}?as_admin=true")
    fun adminDeleteComment(@Path(PATH_COMMENT_ID) commentId: Int): Call<Unit>

    /**
     * Reporting sends no body and reads none back.
     */
    @POST("comments/{$PATH_COMMENT_ID}/report")
    fun reportComment(@Path(PATH_COMMENT_ID) commentId: Int): Call<Unit>

    /**
     * Takes no paging arguments, unlike getComments.
     */
    @GET("comments/{$PATH_COMMENT_ID}/likes")
    fun getLikes(@Path(PATH_COMMENT_ID) commentId: Int): Call<List<Profile>>

    /**
     * like and unlike share one path and differ only in the HTTP verb; both read the response as a
     * Comment.
     */
    @POST("comments/{$PATH_COMMENT_ID}/like")
    fun like(@Path(PATH_COMMENT_ID) commentId: Int): Call<Comment>

    @DELETE("comments/{$PATH_COMMENT_ID}/like")
    fun unlike(@Path(PATH_COMMENT_ID) commentId: Int): Call<Comment>

    companion object {
        private const val PATH_POST_ID = "postId"
        private const val PATH_COMMENT_ID = "commentId"

        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_BEFORE = "before"
    }
}
