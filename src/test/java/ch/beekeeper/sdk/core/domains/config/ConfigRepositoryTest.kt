/*
 * Checks that refreshing the client config fetches it from the server and stores the parts other
 * components read: the feature flags in user preferences, the current user and the XMPP config.
 * The pin code flag is turned on at the server before the fetch and switched off again in finally,
 * so it does not carry over.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.XMPPConfig
import ch.beekeeper.sdk.core.utils.extensions.provideCoreComponent
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    @Test
    fun clientConfigIsFetchedAndStored() {
        signIn("alice")
        val app = RuntimeEnvironment.getApplication()
        val core = provideCoreComponent(app)
        StandIns.servers.setFeatureFlag("pin_code_authentication", true)
        try {
            val config = ConfigController(app).getClientConfig()
            var updated = false
            // The updater must be non-null for this data, and any fetch error is rethrown as an
            // AssertionError from the callback.
            config.updater!!().subscribe({ updated = true }, { throw AssertionError(it) })
            awaitUntil { updated }

            assertTrue(core.userPreferences().featureFlags.isPinCodeAuthEnabled())
            var user: User? = null
            core.configRepository().getCurrentUser().subscribe({ user = it }, { throw AssertionError(it) })
            var xmpp: XMPPConfig? = null
            core.configRepository().getXMPPConfig().subscribe({ xmpp = it }, { throw AssertionError(it) })
            awaitUntil { user != null && xmpp != null }
            assertEquals(StandIns.servers.userIdOf("alice"), user!!.id)
            // The XMPP username is expected to equal alice's user id, and both come from the same
            // server mapping.
            assertEquals(StandIns.servers.userIdOf("alice"), xmpp!!.username)
        } finally {
            StandIns.servers.setFeatureFlag("pin_code_authentication", false)
        }
    }
}
