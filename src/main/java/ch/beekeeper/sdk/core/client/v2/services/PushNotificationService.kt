package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.Device
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Client API for v2/devices endpoints.
 */
interface PushNotificationService {

    /**
     * Registers the device's push token for the current user. A token already registered for
     * another user is answered with 409 Conflict.
     */
    @POST("devices")
    fun register(@Body device: Device): Call<Unit>
}
