/*
 * Wraps a successful Retrofit response, exposing its non-null body and a single header lookup.
 */
package ch.beekeeper.sdk.core.client.v2

import retrofit2.Response

data class APIResponse<out T>(private val response: Response<out T>) {
    val body: T
        get() = response.body()!!

    fun getHeader(headerName: String): String? = response.headers()[headerName]
}
