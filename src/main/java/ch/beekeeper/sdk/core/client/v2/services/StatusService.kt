package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.model.Status
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Client API for v2/status endpoints.
 */
interface StatusService {

    /**
     * Unread counts, announcement and available update. installedFromStore tells the server which
     * kind of update applies.
     */
    @GET("status")
    fun getStatus(
        @Query(QUERY_ARG_INSTALLED_FROM_STORE) installedFromStore: Boolean
    ): Call<Status>

    companion object {
        private const val QUERY_ARG_INSTALLED_FROM_STORE = "installed_from_store"
    }
}
