/*
 * Maps post operations onto Retrofit calls against the v2 API. Stream-scoped paths list, fetch
 * pending and create posts, while post-scoped paths read, edit, delete, report, move, vote on and
 * toggle single posts. Every method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. Path placeholders and query names come from the companion constants, so
 * a template and its @Path name share one string.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.CreatePost
import ch.beekeeper.sdk.core.client.v2.dto.EditPost
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.model.StreamRealmModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client API for v2/posts endpoints. Toggles use one path per flag: POST sets it, DELETE clears
 * it; both answer with the updated post.
 */
interface PostService {

    /**
     * Posts of a stream, newest first. A null label or before is left out of the query.
     */
    @GET("streams/{$PATH_STREAM_ID}/posts")
    fun getPosts(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_LABEL) label: String?,
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String? = null
    ): Call<List<Post>>

    /**
     * The current user's posts of a stream that are not published yet (scheduled or awaiting
     * approval).
     */
    @GET("streams/{$PATH_STREAM_ID}/posts/pending")
    fun getPendingPosts(@Path(PATH_STREAM_ID) streamId: Int): Call<List<Post>>

    @GET("posts/{$PATH_POST_ID}")
    fun getPost(@Path(PATH_POST_ID) postId: Int): Call<Post>

    /**
     * Creates the post in streamId from a CreatePost body and answers with the created post.
     */
    @POST("streams/{$PATH_STREAM_ID}/posts")
    fun createPost(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Body post: CreatePost
    ): Call<Post>

    /**
     * Sends the changes as an EditPost body and answers with the post as edited.
     */
    @PUT("posts/{$PATH_POST_ID}")
    fun editPost(
        @Path(PATH_POST_ID) postId: Int,
        @Body post: EditPost
    ): Call<Post>

    /**
     * Answers with an empty body, and unlike adminDeletePost its path carries no fixed as_admin
     * query.
     */
    @DELETE("posts/{$PATH_POST_ID}")
    fun deletePost(@Path(PATH_POST_ID) postId: Int): Call<Unit>

    /**
     * Deletes another user's post with the stream moderator's rights.
     */
    @DELETE("posts/{$PATH_POST_ID}?as_admin=true")
    fun adminDeletePost(@Path(PATH_POST_ID) postId: Int): Call<Unit>

    @POST("posts/{$PATH_POST_ID}/report")
    fun reportPost(@Path(PATH_POST_ID) postId: Int): Call<Unit>

    /**
     * The users who liked the post, as profiles.
     */
    @GET("posts/{$PATH_POST_ID}/likes")
    fun getLikes(@Path(PATH_POST_ID) postId: Int): Call<List<Profile>>

    @POST("posts/{$PATH_POST_ID}/like")
    fun like(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @DELETE("posts/{$PATH_POST_ID}/like")
    fun unlike(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @POST("posts/{$PATH_POST_ID}/subscribe")
    fun subscribe(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @DELETE("posts/{$PATH_POST_ID}/subscribe")
    fun unsubscribe(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @POST("posts/{$PATH_POST_ID}/favorite")
    fun favorite(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @DELETE("posts/{$PATH_POST_ID}/favorite")
    fun unfavorite(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @POST("posts/{$PATH_POST_ID}/pin")
    fun pin(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @DELETE("posts/{$PATH_POST_ID}/pin")
    fun unpin(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @POST("posts/{$PATH_POST_ID}/lock")
    fun lock(@Path(PATH_POST_ID) postId: Int): Call<Post>

    @DELETE("posts/{$PATH_POST_ID}/lock")
    fun unlock(@Path(PATH_POST_ID) postId: Int): Call<Post>

    /**
     * Streams the post may be moved to.
     */
    @GET("posts/{$PATH_POST_ID}/move_destinations")
    fun getMoveDestinations(@Path(PATH_POST_ID) postId: Int): Call<List<StreamRealmModel>>

    /**
     * The destination goes in the stream_id query, not in the path; getMoveDestinations lists the
     * streams it may take. Answers with the moved post.
     */
    @POST("posts/{$PATH_POST_ID}/move")
    fun movePost(
        @Path(PATH_POST_ID) postId: Int,
        @Query(QUERY_ARG_STREAM_ID) streamId: Int
    ): Call<Post>

    /**
     * Both the post and the chosen option are path segments, and the answer is the whole updated
     * post, not just the option.
     */
    @POST("posts/{$PATH_POST_ID}/options/{$PATH_OPTION_ID}/vote")
    fun votePoll(
        @Path(PATH_POST_ID) postId: Int,
        @Path(PATH_OPTION_ID) optionId: Int
    ): Call<Post>

    companion object {
        private const val PATH_POST_ID = "postId"
        private const val PATH_STREAM_ID = "streamId"
        private const val PATH_OPTION_ID = "optionId"

        private const val QUERY_ARG_LABEL = "label"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_ARG_BEFORE = "before"
        // Used only by movePost, as a query parameter, while streamId elsewhere fills a path
        // segment.
        private const val QUERY_ARG_STREAM_ID = "stream_id"
    }
}
