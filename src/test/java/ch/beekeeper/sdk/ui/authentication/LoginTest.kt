package ch.beekeeper.sdk.ui.authentication

import android.accounts.AccountManager
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun seededUserLogsInAndTheAccountIsStored() {
        signIn("alice")

        val context = RuntimeEnvironment.getApplication()
        val accounts = AccountManager.get(context).accounts
        assertEquals(listOf(StandIns.servers.tenantDomain()), accounts.map { it.name })
    }
}
