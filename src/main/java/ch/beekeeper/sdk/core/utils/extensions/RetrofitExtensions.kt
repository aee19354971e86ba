/*
 * Helpers for Retrofit responses: detecting 4xx status codes and unwrapping bodies.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import retrofit2.Response

fun Response<*>.isClientError(): Boolean = code() in 400..499

fun <T> Response<T>.getBodyOrThrow(): T {
    if (!isSuccessful) {
        // The message is the error body text, falling back to the HTTP status message.
        throw BeekeeperServiceException(code(), errorBody()?.string() ?: message())
    }
    return body()!!
}
