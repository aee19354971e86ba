package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL

/** Settings (password change), support and the onboarding video, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * A getter, so each use reads the application of the Robolectric run in progress.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs three setup steps in a fixed order: the app-service binds are served, the user is
     * signed in, then the network is announced. Every test here calls it before it builds its
     * first activity.
     */
    private fun signedIn(user: String) {
        serveAppServiceBinds()
        signIn(user)
        announceNetwork()
    }

    @Test
    fun passwordChangeRefusesAWrongPasswordAndTakesTheRightOne() {
        signedIn("carol")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.IntentBuilder(app).build()).setup().get()
        // The change-password button is clicked only once the settings screen holds its user data.
        awaitUntil { settings.userData.hasItem() }
        settings.findViewById<View>(R.id.change_password_button).performClick()
        // The dialog wires its views in its show listener, which runs once the main looper has turned.
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper idles, the latest dialog is the one the click opened. The cast fails if
        // a dialog of another type was shown last.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val old = dialog.findViewById<EditText>(R.id.input_password_old)!!
        dialog.findViewById<EditText>(R.id.input_password_new)!!.setText("carol-new-pass")
        dialog.findViewById<EditText>(R.id.input_password_new_repeat)!!.setText("carol-new-pass")

        // The wrong old password goes first, with both new-password fields already filled, so only
        // the old password differs between the two attempts. The dialog must stay open and show
        // the error text.
        old.setText("not-carols")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val error = dialog.findViewById<TextView>(R.id.password_error)!!
        awaitUntil { error.text.isNotEmpty() }
        assertEquals("The current password is wrong.", error.text.toString())
        assertTrue(dialog.isShowing)

        // The second attempt uses the same dialog. It closes only after the change succeeds. Two
        // raw logins then check both sides: the new password is accepted and the old one is
        // refused.
        old.setText("carol-pass")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { !dialog.isShowing }
        assertTrue(loginAccepted("carol", "carol-new-pass"))
        assertFalse(loginAccepted("carol", "carol-pass"))
    }

    @Test
    fun supportMailCarriesTheAppDetails() {
        signedIn("bob")
        val support = Robolectric.buildActivity(SupportActivity::class.java, SupportActivity.IntentBuilder(app).build()).setup().get()

        // SupportActivity finishes itself during setup, so the chooser it started is the next
        // start recorded on the application shadow.
        assertTrue(support.isFinishing)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@acme.bkpr.link", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val attachment = mail.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The app's file provider shares its external cache as "external_cache" (res/xml/file_provider_paths.xml).
        assertEquals("${app.packageName}.provider", attachment.authority)
        assertEquals(listOf("external_cache", "appdetails.json"), attachment.pathSegments)
        // The file named by the URI is read directly from the external cache, and three fields of
        // its JSON are compared.
        val details = JsonParser.parseString(File(app.externalCacheDir, "appdetails.json").readText()).asJsonObject
        assertEquals("http://acme.bkpr.link", details["tenant"].asString)
        assertEquals("Acme", details["name"].asString)
        assertEquals("7.13.0b202", details["beekeeper_sdk"].asString)
    }

    @Test
    fun onboardingVideoIsShownOnce() {
        // The flag is set on the server before sign-in, so the home screen built below offers the
        // video dialog.
        StandIns.servers.setFeatureFlag("PLO_onboarding_mobile", true)
        signedIn("dave")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // This is read right after setup without waiting, so the offer dialog must already be
        // shown by the time setup returns.
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        offer.findViewById<View>(R.id.start_video_onboarding_video_button)!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(OnboardingVideoActivity::class.java.name, started.component?.className)
        // Robolectric only records a start, so the recorded intent is replayed into a new
        // activity.
        val video = Robolectric.buildActivity(OnboardingVideoActivity::class.java, started).setup().get()
        // The player fetches the video from its host (the stand-in, through the https proxy) and becomes ready.
        val player = video.findViewById<SimpleExoPlayerView>(R.id.onboarding_video_view).player
        awaitUntil { player.playbackState == Player.STATE_READY }
        // Once the player is ready, the spinner may be in any state except VISIBLE.
        assertNotEquals(View.VISIBLE, video.findViewById<View>(R.id.progress_spinner).visibility)
        video.findViewById<View>(R.id.skip_onboarding_video_button).performClick()
        assertTrue(video.isFinishing)
        assertTrue(AppPreferences(app).onboardingVideoShown)

        // Back home, the tour: a balloon on the first tab, whose "next" moves it on to the next tab.
        shadowOf(home).receiveResult(started, Activity.RESULT_CANCELED, null)
        // The video screen's outcome comes back as cancelled, and the first tour popup must then
        // show. The next popup is told apart from the first by identity and by its shown texts.
        awaitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val first = shadowOf(app).latestPopupWindow
        val firstTexts = shownTexts(first.contentView)
        first.contentView.findViewById<View>(R.id.onboarding_tour_next_button).performClick()
        awaitUntil { shadowOf(app).latestPopupWindow.let { it !== first && it.isShowing } }
        assertFalse(first.isShowing)
        assertNotEquals(firstTexts, shownTexts(shadowOf(app).latestPopupWindow.contentView))
        assertTrue(AppPreferences(app).onboardingTourShown)

        // A second home screen must not repeat the offer: no showing dialog other than the first
        // offer may hold the start-video button. After that, a direct showOnboardingVideo(0) call
        // must start no video activity.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(ShadowDialog.getShownDialogs().none { it !== offer && it.isShowing && it.findViewById<View>(R.id.start_video_onboarding_video_button) != null })
        again.showOnboardingVideo(0)
        // generateSequence stops at the first null. This drains every start recorded since the
        // video intent was read above.
        val startedSince = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(startedSince.toString(), OnboardingVideoActivity::class.java.name in startedSince)
    }

    /** Whether the stand-in's sign-in page takes the name and password. */
    private fun loginAccepted(username: String, password: String): Boolean {
        // Connects to localhost on the server's HTTP port with no proxy. The Host header still
        // carries the tenant's domain.
        val connection = URL("http://localhost:${StandIns.servers.httpPort()}/login").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        // Redirects are not followed, so the raw status stays visible.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Host", StandIns.servers.tenantDomain())
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The stream is closed by use before responseCode is read.
        connection.outputStream.use { it.write("username=$username&password=$password".toByteArray()) }
        // Only a 302 counts as accepted; any other status counts as refused.
        return connection.responseCode == 302
    }
}
