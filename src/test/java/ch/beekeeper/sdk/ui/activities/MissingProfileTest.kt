/*
 * Opens ProfileActivity for the username nobody and checks that it finishes after handing off to
 * MissingProfileActivity. The missing-profile screen is then built from the intent found and must
 * show its error illustration.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.view.View
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The missing-profile screen: a profile the stand-in does not know is replaced by it. */
@RunWith(RobolectricTestRunner::class)
class MissingProfileTest {

    @Test
    fun anUnknownProfileShowsTheMissingProfileScreen() {
        val app = RuntimeEnvironment.getApplication()
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.IntentBuilder(app, "nobody").build()).setup().get()

        var started: Intent? = null
        // Each poll takes the next started intent and keeps it in started. It stops once the
        // intent targets MissingProfileActivity, and intents for other activities are consumed and
        // dropped.
        awaitUntil { shadowOf(app).nextStartedActivity?.also { started = it }?.component?.className == MissingProfileActivity::class.java.name }
        assertTrue(profile.isFinishing)
        val missing = Robolectric.buildActivity(MissingProfileActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, missing.findViewById<View>(R.id.error_illustration).visibility)
    }
}
