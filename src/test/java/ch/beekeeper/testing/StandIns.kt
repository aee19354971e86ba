package ch.beekeeper.testing

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import ch.beekeeper.stubs.server.StandInServers
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLEncoder

/**
 * The stand-in servers of stubs/server, started once per test sandbox, with this JVM's HTTP proxy and the
 * PubNub origin pointing at them, as the README's start command does.
 */
object StandIns {
    val servers: StandInServers by lazy { StandInServers.start().apply { installAsProxy() } }
}

/**
 * Runs the main looper until [condition] holds: the app's Rx chains and Realm commits finish on background
 * threads and deliver on the main thread.
 */
fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMillis ms")
        Thread.sleep(20)
    }
}

/**
 * The web view's part of the login, which Robolectric's web view does not render: submits the sign-in form of
 * the page the activity's web view was told to load, and hands the page's redirect to the web view's client,
 * as a real web view does when the page navigates.
 */
fun submitLogin(webView: WebView, username: String, password: String) {
    val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
    val connection = URL("http://localhost:${StandIns.servers.httpPort()}${page.path}")
        .openConnection(Proxy.NO_PROXY) as HttpURLConnection
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Host", page.host)
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    val form = "username=${URLEncoder.encode(username, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
    connection.outputStream.use { it.write(form.toByteArray()) }
    val location = connection.getHeaderField("Location")
        ?: throw AssertionError("login refused (${connection.responseCode})")
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, location)
}

/**
 * Signs a seeded user of the stand-in in through the app's own login screen, as a person would: the web view's
 * form is submitted (see [submitLogin]) and the app stores the account, token and client config.
 */
fun signIn(username: String, password: String = "$username-pass") {
    StandIns.servers
    val activity = org.robolectric.Robolectric.buildActivity(
        ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity::class.java
    ).setup().get()
    submitLogin(activity.findViewById(ch.beekeeper.sdk.ui.R.id.web_view), username, password)
    awaitUntil { activity.isFinishing }
}
