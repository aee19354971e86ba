/*
 * Drives two screens under Robolectric after a @Before step that serves the app's service binds,
 * signs alice in and announces a network. The picker test builds UserSelectorActivity with a
 * search term, waits for Carol's row, clicks it and reads the result extras back. The browser
 * tests build InternalBrowserActivity for a tenant URL and read the shadow web view's loaded URL
 * and extra headers. They replay the Authorization token against the REST API, call the JavaScript
 * bridge from a background thread, and report connection errors to the web view client until the
 * retries run out. The private helpers send that token request and find the row to click.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

/** The user picker for mentions and the internal browser with its JS bridge, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserPickerAndBrowserTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        // Runs before every test, so each one starts signed in as alice with a network announced.
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
    }

    @Test
    fun userSelectorReturnsThePickedUser() {
        val picker = Robolectric.buildActivity(
            UserSelectorActivity::class.java, UserSelectorActivity.IntentBuilder(app).search("car").build()
        ).setup().get()
        // The list fills asynchronously from the search. Without this wait, rowShowing would find
        // nothing and the !! below would throw.
        awaitUntil { shownTexts(picker.window.decorView).any { it.startsWith("Carol") } }

        // Clicks the whole row rather than the text view, because rowShowing climbs up to the
        // RecyclerView's direct child.
        rowShowing(picker.window.decorView) { it.startsWith("Carol") }!!.performClick()

        // The picked user comes back through the activity result: the id the servers map carol to,
        // her username, and the search term that was typed.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals(StandIns.servers.userIdOf("carol"), result.getStringExtra(UserSelectorActivity.EXTRA_USER_ID))
        assertEquals("carol", result.getStringExtra(UserSelectorActivity.EXTRA_USERNAME))
        assertEquals("car", result.getStringExtra(UserSelectorActivity.EXTRA_SEARCH))
    }

    @Test
    fun internalBrowserOpensATenantPageWithTheBridge() {
        // The signed-in user as the home screen loads it, which the bridge hands to the page.
        val users = UserController(app)
        var loaded = false
        // Waits for the update to complete before the browser opens, so the bridge has the current
        // user to hand out. An error is rethrown inside the subscriber.
        users.update(users.currentUser).subscribe({ loaded = true }, { throw it })
        awaitUntil { loaded }
        val page = Uri.parse("http://${StandIns.servers.tenantDomain()}/dashboard")
        val browser = Robolectric.buildActivity(
            InternalBrowserActivity::class.java, InternalBrowserActivity.IntentBuilder(app, page).build()
        ).setup().get()
        val webView = shadowOf(browser.findViewById<WebView>(R.id.web_view))
        // The web view loads after setup, and lastLoadedUrl stays null until it does.
        awaitUntil { webView.lastLoadedUrl != null }
        assertEquals(page.toString(), webView.lastLoadedUrl)
        // The page is asked for with the signed-in user's token.
        val token = webView.lastAdditionalHttpHeaders["Authorization"]!!.removePrefix("Token ")
        // Replaying the token against users/me shows that it belongs to alice, not just that some
        // header was sent.
        assertEquals("alice", JSONObject(restWithToken("users/me", token)).getString("username"))

        // What the page's script does through the bridge; a web view calls it on its own thread.
        val bridge = webView.getJavascriptInterface("BeekeeperBridge") as BeekeeperBridge
        // Written on the worker thread and read only after join() returns.
        var user: String? = null
        thread {
            user = bridge.get("user")
            bridge.set("ui.title", """{"value": "Team dashboard"}""")
        }.join()
        // The bridge answers with a JSON string whose profile field holds the username.
        assertEquals("alice", JSONObject(user!!).getString("profile"))
        // Setting ui.title reaches the screen asynchronously, so the test waits for the text to
        // appear.
        awaitUntil { "Team dashboard" in shownTexts(browser.window.decorView) }

        // page.close ends with the activity finishing; isFinishing is polled because the call is
        // made off the main thread.
        thread { bridge.call("page.close", "{}") }.join()
        awaitUntil { browser.isFinishing }
    }

    @Test
    fun internalBrowserShowsTheErrorOnceTheRetriesOfAnUnreachablePageRunOut() {
        val page = Uri.parse("http://${StandIns.servers.tenantDomain()}/dashboard")
        val browser = Robolectric.buildActivity(
            InternalBrowserActivity::class.java, InternalBrowserActivity.IntentBuilder(app, page).build()
        ).setup().get()
        val webView = browser.findViewById<WebView>(R.id.web_view)
        // The first load must have happened before any error is reported against it.
        awaitUntil { shadowOf(webView).lastLoadedUrl != null }

        // The page can't be reached: the load and each retry, a second later, fail to connect.
        repeat(3) {
            // Calls the client's error callback directly with a connection error for the page's
            // own URL.
            shadowOf(webView).webViewClient.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", page.toString())
            // Three rounds cover the load and its retries. If the activity allowed more retries
            // than that, "Oops" would never appear and awaitUntil would fail.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        awaitUntil { "Oops" in shownTexts(browser.window.decorView) }
    }

    private fun restWithToken(path: String, token: String): String {
        // Goes to localhost on the servers' HTTP port with no proxy, and sets the Host header to
        // the tenant domain so the server sees the tenant's host name.
        val connection = URL("http://localhost:${StandIns.servers.httpPort()}/api/2/$path").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        connection.setRequestProperty("Host", StandIns.servers.tenantDomain())
        connection.setRequestProperty("Authorization", "Token $token")
        // Reads the whole body as a string. A 4xx or 5xx status makes inputStream throw an
        // IOException, which fails the test.
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** The list row (a direct child of a RecyclerView) holding a shown text that matches. */
    private fun rowShowing(view: View, match: (String) -> Boolean): View? {
        // Depth-first search: a visible TextView whose text matches ends the search on this
        // branch.
        if (view is TextView && view.visibility == View.VISIBLE && match(view.text.toString())) {
            var row: View = view
            // Climbs parents until one is a RecyclerView. It returns null if it first reaches a
            // parent that is not a View, such as the view root.
            while (row.parent !is RecyclerView) row = row.parent as? View ?: return null
            return row
        }
        if (view is android.view.ViewGroup) {
            // Children are searched in order, and the first match wins.
            for (i in 0 until view.childCount) rowShowing(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }
}
