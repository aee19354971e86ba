package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.model.ClientConfig
import retrofit2.Call
import retrofit2.http.GET

/**
 * Client API for v2/config endpoints.
 */
interface ConfigService {

    /**
     * The client configuration: current user, tenant config, realtime channel and XMPP settings.
     */
    @GET("config/client")
    fun getClientConfig(): Call<ClientConfig>
}
