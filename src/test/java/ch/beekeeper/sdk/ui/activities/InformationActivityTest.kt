package ch.beekeeper.sdk.ui.activities

import android.view.View
import android.widget.TextView
import ch.beekeeper.app.BeekeeperApplication
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InformationActivityTest {

    /**
     * The information screen, a plain BaseActivity: Dagger's AndroidInjection fills the activity's fields from the
     * app's component as it starts, BaseActivity makes the layout's toolbar the action bar, and the layout of
     * ch.beekeeper.sdk.ui shows the version and the signed-in tenant's policy links.
     */
    @Test
    fun showsVersionAndPolicyLinksThroughTheInjectedBaseActivity() {
        signIn("alice")
        serveAppServiceBinds()
        announceNetwork()
        val app = RuntimeEnvironment.getApplication() as BeekeeperApplication

        val activity = Robolectric.buildActivity(
            InformationActivity::class.java, InformationActivity.IntentBuilder(app).build()
        ).setup().get()

        // Injected from the same app-wide graph the application itself was injected from.
        assertSame(app.preferences, activity.preferences)
        assertSame(app.config, activity.beekeeperConfig)
        // The toolbar is the action bar, with the back arrow shown.
        assertNotNull(activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon)

        assertEquals("7.13.0b202", activity.findViewById<TextView>(R.id.version_number).text.toString())
        assertEquals("Privacy policy", activity.findViewById<TextView>(R.id.privacy_policy_button).text.toString())
        assertEquals("Acme privacy policy", activity.findViewById<TextView>(R.id.company_privacy_policy_button).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.company_privacy_policy_container).visibility)
    }
}
