/*
 * Declares the Retrofit endpoints for profiles; each method returns a Call for the caller to
 * execute. The companion constants name the path and query parameters, so the annotations share
 * one spelling. Retrofit leaves out any query parameter whose value is null.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.client.v2.dto.ProfileWrapper
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.model.Suggestion

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileService {

    companion object {
        private const val PATH_PROFILE_NAME_OR_ID = "profileNameOrId"

        private const val QUERY_ARG_QUERY = "q"
        private const val QUERY_ARG_OFFSET = "offset"
        private const val QUERY_ARG_LIMIT = "limit"
        private const val QUERY_USER_IDS = "user_ids"
        private const val QUERY_INCLUDE_TOTALS = "include_totals"
    }

    @GET("profiles?include_bots=true")
    fun getAll(
        @Query(QUERY_ARG_OFFSET) offset: Int?,
        @Query(QUERY_ARG_LIMIT) limit: Int?,
        @Query(QUERY_ARG_QUERY) query: String?
    ): Call<List<Profile>>

    /**
     * The braces around the constant form the placeholder that the Path parameter fills.
     */
    @GET("profiles/{$PATH_PROFILE_NAME_OR_ID}")
    fun getByUsernameOrId(
        @Path(PATH_PROFILE_NAME_OR_ID) profileNameOrId: String,
        @Query(QUERY_INCLUDE_TOTALS) includeTotals: Boolean
    ): Call<ProfileWrapper>

    @GET("profiles/suggest?include_self=true")
    fun getProfileSuggestions(
        @Query(QUERY_ARG_QUERY) query: String?
    ): Call<List<Suggestion>>

    /**
     * Same endpoint as getAll, but filtered by a comma-joined list of user ids instead of a search
     * query and offset.
     */
    @GET("profiles?include_bots=true")
    fun getProfilesByUserId(
        @Query(QUERY_USER_IDS) userIds: String?,
        @Query(QUERY_ARG_LIMIT) limit: Int?
    ): Call<List<Profile>>
}
