package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.Suggestion

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Subscribe and unsubscribe share one path and differ only by HTTP method, POST or DELETE; both
 * return the updated stream.
 */
interface StreamService {

    companion object {
        private const val PATH_STREAM_ID = "streamId"

        /**
         * Name of the query parameter carrying the text to suggest labels for.
         */
        private const val QUERY_ARG_SUGGEST_QUERY = "q"
    }

    /**
     * Fetches all streams of the current user.
     */
    @GET("streams")
    fun getAll(): Call<List<StreamRealmModel>>

    /**
     * Fetches a stream by id.
     */
    @GET("streams/{$PATH_STREAM_ID}")
    fun getById(
        @Path(PATH_STREAM_ID) streamId: Int
    ): Call<StreamRealmModel>

    /**
     * Returns a list of label suggestions for a given query.
     */
    @GET("streams/{$PATH_STREAM_ID}/labels/suggest")
    fun getLabelSuggestions(
        @Path(PATH_STREAM_ID) streamId: Int,
        @Query(QUERY_ARG_SUGGEST_QUERY) query: String
    ): Call<List<Suggestion>>

    /**
     * Subscribes to a stream.
     */
    @POST("streams/{$PATH_STREAM_ID}/subscribe")
    fun subscribe(
        @Path(PATH_STREAM_ID) streamId: Int
    ): Call<StreamRealmModel>

    /**
     * Unsubscribes from a stream
     */
    @DELETE("streams/{$PATH_STREAM_ID}/subscribe")
    fun unsubscribe(
        @Path(PATH_STREAM_ID) streamId: Int
    ): Call<StreamRealmModel>
}
