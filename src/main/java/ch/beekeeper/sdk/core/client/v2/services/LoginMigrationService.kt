package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import retrofit2.Call
import retrofit2.http.POST

/**
 * Client API for migrating a legacy token to a token bundle.
 */
interface LoginMigrationService {

    /**
     * Exchanges the token of the request's Authorization header for a new token bundle. Each read
     * builds a new call.
     */
    @get:POST("auth/token_migration")
    val newTokenBundle: Call<TokenBundle>
}
