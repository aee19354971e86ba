/*
 * Gates each Retrofit call on ready credentials and adapts failures for callers. callWithResponse
 * sends the request through BeekeeperServices.enqueue only when BeekeeperCredentials has both a
 * token and a domain name. Otherwise it sends nothing and fails after a fixed delay. A 401 from
 * the server is routed to AuthenticationErrorManager, after which the returned Single stays
 * silent, while every other error reaches the subscriber. call takes the same path and unwraps the
 * response to its body.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Call

@CoreScope
class APIManager @Inject constructor(
    private val credentials: BeekeeperCredentials,
    private val authenticationErrorManager: AuthenticationErrorManager,
) {

    /**
     * Makes an API call with specified retries count. Repeats call until succeed or retries count ends.
     * If the call gets an authentication error then [authenticationErrorManager.notifyAboutAuthenticationError]
     * is called, unless [handleAuthErrors] is false.
     */
    fun <T> call(
        call: Call<T>,
        retries: Int = 0,
        handleAuthErrors: Boolean = true
    ): Single<T> {
        return callWithResponse(call, retries, handleAuthErrors).map { it.body }
    }

    /**
     * Returns an API response object wrapping the [retrofit2.Response] with body [T].
     *
     * @suppress
     */
    fun <T> callWithResponse(
        call: Call<T>,
        retries: Int = 0,
        handleAuthErrors: Boolean = true
    ): Single<APIResponse<T>> {
        return if (credentials.hasToken() && credentials.hasDomainName()) {
            // retries counts extra attempts after transport failures only; an HTTP error status is
            // never retried.
            BeekeeperServices.enqueue(call, retries).onErrorResumeNext { throwable ->
                if (
                    handleAuthErrors &&
                    throwable is BeekeeperServiceException &&
                    throwable.isAuthenticationError
                ) {
                    val method = call.request().method
                    val path = call.request().url.encodedPath
                    authenticationErrorManager.notifyAboutAuthenticationError(method, path)
                    // Nothing is emitted after the notification, so subscribers get neither a
                    // value nor an error.
                    Single.never()
                } else {
                    Single.error(throwable)
                }
            }
        } else {
            logWarn("Ignoring API request, token or domain name not ready")
            // The true flag makes delay hold back the error as well; without it the error would
            // arrive at once instead of after 20 seconds.
            Single.error<APIResponse<T>>(IllegalStateException("Cannot make API call before credentials are ready"))
                .delay(MISSING_CREDENTIALS_ERROR_DELAY, TimeUnit.SECONDS, true)
        }
    }

    companion object {
        private const val MISSING_CREDENTIALS_ERROR_DELAY = 20L
    }
}
