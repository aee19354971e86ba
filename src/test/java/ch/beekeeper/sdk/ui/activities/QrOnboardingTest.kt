/*
 * Follows QR onboarding end to end. Alice opens dave's profile and picks the QR onboarding item,
 * and the test fetches dave's QR page itself to read its quick-login link. It then plays the login
 * side: the scanner link goes to AuthenticatorActivity's web view client, the reader's result
 * returns the link, and the redirect that link answers with goes to the client too. Success is
 * judged by the stored credentials and by users/me naming dave for their token.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import ch.beekeeper.sdk.core.dagger.CoreComponentProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.webViewRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem

/**
 * QR onboarding of a managed user: the manager opens the user's QR login page from the profile, and the
 * code's link, scanned at the login screen, signs the managed user in.
 */
@RunWith(RobolectricTestRunner::class)
class QrOnboardingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theManagersQrLoginSignsTheManagedUserIn() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.IntentBuilder(app, "dave").build()).setup().get()
        awaitUntil { shownTexts(profile.window.decorView).any { it.startsWith("Dave") } }
        // Each poll builds a fresh RoboMenu and has the activity fill it, until the QR item is
        // visible.
        awaitUntil { RoboMenu(profile).also { profile.onCreateOptionsMenu(it) }.findItem(R.id.menubtn_qr_onboard).isVisible }

        profile.onOptionsItemSelected(RoboMenuItem(R.id.menubtn_qr_onboard))
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(QrOnboardingActivity::class.java.name, started.component?.className)
        val qrScreen = Robolectric.buildActivity(QrOnboardingActivity::class.java, started).setup().get()
        val qrView = shadowOf(qrScreen.findViewById<WebView>(R.id.web_view))
        awaitUntil { qrView.lastLoadedUrl != null }
        val page = Uri.parse(qrView.lastLoadedUrl)
        assertEquals("/qr-onboarding/${StandIns.servers.userIdOf("dave")}", page.path)
        val (_, html) = webViewRequest(page, qrView.lastAdditionalHttpHeaders)
        // The page is requested with the headers the web view was given. The link is the href of
        // the element with id quick-login, and the !! fails the test if there is none.
        val link = Regex("""id="quick-login" href="([^"]+)"""").find(html)!!.groupValues[1]

        // At the login screen: its QR link opens the reader, which hands the code's link back.
        val login = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        val loginView = login.findViewById<WebView>(R.id.web_view)
        // The scanner link must make the client start QrReaderActivity. Its OK result carrying the
        // scanned text must make the login web view load that link.
        shadowOf(loginView).webViewClient.shouldOverrideUrlLoading(loginView, "beekeeper://qr-scanner")
        val reader = shadowOf(login).nextStartedActivity
        assertEquals(QrReaderActivity::class.java.name, reader.component?.className)
        shadowOf(login).receiveResult(reader, Activity.RESULT_OK, Intent().putExtra(QrReaderActivity.EXTRA_SCANNED_TEXT, link))
        assertEquals(link, shadowOf(loginView).lastLoadedUrl)

        // The web view's part: the link answers with the sign-in redirect, which the web view hands on.
        val (status, location) = webViewRequest(Uri.parse(link), shadowOf(loginView).lastAdditionalHttpHeaders)
        // The link must answer with a 302. Its location is passed to shouldOverrideUrlLoading,
        // after which the login screen must finish.
        assertEquals(302, status)
        shadowOf(loginView).webViewClient.shouldOverrideUrlLoading(loginView, location)
        awaitUntil { login.isFinishing }
        val credentials = CoreComponentProvider.get(app).beekeeperCredentials()
        assertEquals("tpi-dave", credentials.tokenPublicId)
        val (_, me) = webViewRequest(Uri.parse("http://${StandIns.servers.tenantDomain()}/api/2/users/me"), mapOf("Authorization" to "Token ${credentials.token}"))
        assertEquals("dave", JSONObject(me).getString("username"))
    }

}
