/*
 * Checks two ways into a signed-in account. One is the signIn helper for a seeded user. The other
 * is the single sign-on flow through AuthenticatorActivity's web view, where the callback is
 * resolved through the manifest and HomeActivity then starts. Both end with exactly one account in
 * AccountManager, named after the tenant domain.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.AccountManager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.singleSignOn
import ch.beekeeper.testing.startResolved
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun seededUserLogsInAndTheAccountIsStored() {
        signIn("alice")

        val context = RuntimeEnvironment.getApplication()
        val accounts = AccountManager.get(context).accounts
        // One account, named after the tenant domain rather than after the user.
        assertEquals(listOf(StandIns.servers.tenantDomain()), accounts.map { it.name })
    }

    @Test
    fun singleSignOnStoresTheAccountAndHomeFollows() {
        serveAppServiceBinds()
        announceNetwork()
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        val callback = singleSignOn(login.findViewById(R.id.web_view), "bob")

        // The manifest picks the activity that takes the callback, as Android does for the browser's link.
        startResolved(callback)

        assertEquals(listOf(StandIns.servers.tenantDomain()), AccountManager.get(app).accounts.map { it.name })
        // Builds HomeActivity from the intent that resolving the callback started, then waits
        // until it reports itself authenticated.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitUntil { home.isAuthenticated() }
    }
}
