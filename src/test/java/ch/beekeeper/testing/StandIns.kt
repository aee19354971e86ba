package ch.beekeeper.testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import ch.beekeeper.stubs.server.StandInServers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetSocketAddress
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

/** Starts the activity that the manifest's filters pick for [intent], as Android does for an intent from outside. */
fun startResolved(intent: Intent): Activity {
    val app = RuntimeEnvironment.getApplication()
    val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("no activity of the app takes $intent")
    return Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity::class.java), intent.setClassName(app, target.name))
        .setup().get()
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
    val form = "username=${URLEncoder.encode(username, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
    val (status, location) = webViewRequest(Uri.parse(shadowOf(webView).lastLoadedUrl), form = form)
    if (status != HttpURLConnection.HTTP_MOVED_TEMP) throw AssertionError("login refused ($status)")
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, location)
}

/**
 * What a web view sends for [page] to the stand-in (as its HTTP proxy, so the page's host counts): a GET, or the
 * [form]'s POST, with the [headers] the app gave it; redirects are not followed. Returns the status and the redirect's target or the page.
 */
fun webViewRequest(page: Uri, headers: Map<String, String> = emptyMap(), form: String? = null): Pair<Int, String> {
    val query = page.encodedQuery?.let { "?$it" } ?: ""
    val connection = URL("http://${page.host}${page.encodedPath}$query")
        .openConnection(Proxy(Proxy.Type.HTTP, InetSocketAddress("localhost", StandIns.servers.httpPort()))) as HttpURLConnection
    connection.instanceFollowRedirects = false
    headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
    if (form != null) {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
    }
    val status = connection.responseCode
    return status to (connection.getHeaderField("Location") ?: connection.inputStream.use { String(it.readBytes()) })
}

/**
 * The web view's and the browser's part of the single sign-on: hands the login page's single sign-on link to the
 * web view's client, as a real web view does when it is tapped; the app then opens it outside with its public key
 * appended. Fetches that link from the outside sign-in service's stand-in, naming [username] as its form does, and
 * returns the app link the service redirects to as the browser sends it (an implicit VIEW intent).
 */
fun singleSignOn(webView: WebView, username: String): Intent {
    val page = webViewRequest(Uri.parse(shadowOf(webView).lastLoadedUrl)).second
    val link = Regex("""id="sso-login" href="([^"]+)"""").find(page)!!.groupValues[1].replace("&amp;", "&")
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link)
    val opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
    val (status, location) = webViewRequest(opened.buildUpon().appendQueryParameter("user", username).build())
    if (status != HttpURLConnection.HTTP_MOVED_TEMP) throw AssertionError("single sign-on refused ($status)")
    return Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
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

/**
 * One REST call to the stand-in as [username] (with the user's seeded token), as another client would make it;
 * returns the status code and the body.
 */
fun standInRest(method: String, path: String, username: String, body: String? = null): Pair<Int, String> {
    val connection = URL("http://localhost:${StandIns.servers.httpPort()}/api/2/$path")
        .openConnection(Proxy.NO_PROXY) as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Host", StandIns.servers.tenantDomain())
    connection.setRequestProperty("Authorization", "Token ${StandIns.servers.tokenOf(username)}")
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    val code = connection.responseCode
    val text = (if (code < 400) connection.inputStream else connection.errorStream)?.use { String(it.readBytes()) } ?: ""
    return code to text
}

/** The texts of all text views under [view], as the screen shows them. */
fun shownTexts(view: android.view.View): List<String> = when {
    view.visibility != android.view.View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * What Android does when the app's activities bind its realtime and chat services (every BaseActivity does): the service is
 * created and its binder handed to the connection. Robolectric otherwise connects with no component and no binder,
 * which the app's connections do not accept. Call before the activities start.
 */
fun serveAppServiceBinds() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    listOf(
        ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService::class.java,
        ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService::class.java,
        ch.beekeeper.features.chat.xmpp.XMPPSessionService::class.java,
    ).forEach { cls ->
        val intent = android.content.Intent(app, cls)
        @Suppress("UNCHECKED_CAST")
        val service = org.robolectric.Robolectric.buildService(cls as Class<android.app.Service>, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, android.content.ComponentName(app, cls), service.onBind(intent)
        )
    }
}

/**
 * What Android does for a callback registered with ConnectivityManager.registerDefaultNetworkCallback while a network
 * is up: it reports the network as available. Robolectric only records the callbacks, so the app's
 * ConnectivityService would consider the device offline and the "update if needed" loads would wait forever.
 * Creates the app's connectivity service if it does not exist yet and reports the default network to it.
 */
fun announceNetwork() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    ch.beekeeper.sdk.core.dagger.CoreComponentProvider.get(app).connectivityService()
    val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
    val network = connectivity.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(1)
    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
    awaitUntil { ch.beekeeper.sdk.core.dagger.CoreComponentProvider.get(app).connectivityService().isConnected() }
}
