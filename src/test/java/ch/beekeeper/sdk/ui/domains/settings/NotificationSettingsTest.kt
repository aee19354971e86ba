package ch.beekeeper.sdk.ui.domains.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.webViewRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification settings: opened from the settings screen, the tenant's settings page in the app's browser. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aChangeOnTheSettingsPageIsStoredOnTheStandIn() {
        serveAppServiceBinds()
        signIn("bob")
        announceNetwork()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.IntentBuilder(app).build()).setup().get()
        settings.findViewById<View>(R.id.notification_settings_button).performClick()
        var started: Intent? = null
        awaitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(NotificationSettingsActivity::class.java.name, started!!.component?.className)

        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java, started).setup().get()
        val webView = shadowOf(screen.findViewById<WebView>(R.id.web_view))
        awaitUntil { webView.lastLoadedUrl != null }
        val page = Uri.parse(webView.lastLoadedUrl)
        assertEquals("/mobile/settings/notifications", page.path)
        val headers = webView.lastAdditionalHttpHeaders

        // The page's part, which Robolectric's web view does not run: the user unticks "Chat messages" and saves.
        assertTrue(pageRequest(page, headers).contains("name=\"push_chats\" value=\"on\" checked"))
        pageRequest(page, headers, "push_posts=on&push_comments=on&push_mentions=on&email_digest=on")
        val after = pageRequest(page, headers)
        assertFalse(after.contains("name=\"push_chats\" value=\"on\" checked"))
        assertTrue(after.contains("name=\"push_mentions\" value=\"on\" checked"))
    }


    /** The page the web view gets for [page] (or for its form's POST [form]), with the headers the app gave it. */
    private fun pageRequest(page: Uri, headers: Map<String, String>, form: String? = null): String {
        val (status, html) = webViewRequest(page, headers, form)
        assertEquals(200, status)
        return html
    }
}
