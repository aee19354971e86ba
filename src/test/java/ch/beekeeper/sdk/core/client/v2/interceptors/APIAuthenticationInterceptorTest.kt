/*
 * Checks that a request whose token the server refuses is reported through
 * AuthenticationErrorManager with its method and path. Meanwhile the streams fetch itself reaches
 * neither its success nor its error callback by the time the report arrives.
 */
package ch.beekeeper.sdk.core.client.v2.interceptors

import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.utils.extensions.provideCoreComponent
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class APIAuthenticationInterceptorTest {

    @Test
    fun aRefusedTokenIsReportedAsAuthenticationError() {
        signIn("alice")
        val core = provideCoreComponent(RuntimeEnvironment.getApplication())
        var error: AuthenticationErrorManager.AuthenticationError? = null
        core.authenticationErrorManager().authenticationErrors.subscribe { error = it }

        // The error subscription is set up first, so the report emitted during this fetch is
        // captured. Replacing the token after signIn makes the next API call carry a token the
        // server rejects.
        core.beekeeperCredentials().token = "token-revoked"
        var outcome: Any? = null
        core.streamRepository().fetchStreams().subscribe({ outcome = "stored" }, { outcome = it })
        awaitUntil(timeoutMillis = 15_000) { error != null }

        assertEquals(AuthenticationErrorManager.AuthenticationError("GET", "/api/2/streams"), error)
        assertEquals(null, outcome)
    }
}
