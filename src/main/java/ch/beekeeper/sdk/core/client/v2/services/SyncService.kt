package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.model.Sync
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Client API for v2/sync endpoints.
 */
interface SyncService {

    /**
     * Posts, comments, notifications and conversations changed since syncedAt (the synced_at of the
     * previous answer). A null syncedAt is left out of the query and asks for a first sync.
     */
    @GET("sync")
    fun getSync(
        @Query(QUERY_ARG_SYNCED_AT) syncedAt: String?
    ): Call<Sync>

    companion object {
        private const val QUERY_ARG_SYNCED_AT = "synced_at"
    }
}
