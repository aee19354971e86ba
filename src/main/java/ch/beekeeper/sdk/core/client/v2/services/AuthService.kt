package ch.beekeeper.sdk.core.client.v2.services

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Client API for v2/auth endpoints.
 */
interface AuthService {

    /**
     * Ends the session of the current token and unregisters the device's push token for appId.
     */
    @POST("auth/logout")
    fun logout(
        @Query(QUERY_ARG_DEVICE_ID) deviceId: String,
        @Query(QUERY_ARG_APP_ID) appId: String
    ): Call<Unit>

    companion object {
        private const val QUERY_ARG_DEVICE_ID = "device_id"
        private const val QUERY_ARG_APP_ID = "app_id"
    }
}
