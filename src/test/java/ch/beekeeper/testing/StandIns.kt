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
 * The system's part of an account request the app made with an activity (AccountManager.addAccount, also reached
 * through getAuthTokenByFeatures when no account exists), which Robolectric's AccountManager only records: asks the
 * app's authenticator, the service the manifest registers for android.accounts.AccountAuthenticator, for its
 * screen and starts that from [activity]. When the screen finishes with an account, the pending request is
 * answered with it, as AccountManager does. Returns false when no request is pending.
 */
fun answerPendingAccountRequest(activity: android.app.Activity): Boolean {
    val context = activity.applicationContext
    val accountManager = shadowOf(android.accounts.AccountManager.get(context))
    if (accountManager.peekNextAddAccountOptions() == null && !hasPendingAddAccount()) return false
    val options = accountManager.nextAddAccountOptions
    val accountType = ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication.getAccountType(context)
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        .grantPermissions(android.Manifest.permission.ACCOUNT_MANAGER)
    accountManager.addAuthenticator(accountType)

    val serviceInfo = context.packageManager.queryIntentServices(
        android.content.Intent(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.packageName),
        0
    ).single().serviceInfo
    @Suppress("UNCHECKED_CAST")
    val serviceClass = Class.forName(serviceInfo.name) as Class<android.app.Service>
    val binder = org.robolectric.Robolectric.buildService(serviceClass).create().get()
        .onBind(android.content.Intent(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT))
    var reply: android.os.Bundle? = null
    android.accounts.IAccountAuthenticator.Stub.asInterface(binder).addAccount(
        object : android.accounts.IAccountAuthenticatorResponse.Stub() {
            override fun onResult(result: android.os.Bundle?) {
                if (reply == null) {
                    reply = result
                    return
                }
                result?.getString(android.accounts.AccountManager.KEY_ACCOUNT_NAME)?.let { completePendingAddAccount(it) }
            }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String?) {}
        },
        accountType, "ch.beekeeper.auth.token", null, options ?: android.os.Bundle()
    )
    @Suppress("DEPRECATION")
    val intent = reply?.getParcelable<android.content.Intent>(android.accounts.AccountManager.KEY_INTENT) ?: return false
    activity.startActivity(intent)
    return true
}

private val pendingAddFutureField by lazy {
    org.robolectric.shadows.ShadowAccountManager::class.java.getDeclaredField("pendingAddFuture").apply { isAccessible = true }
}

private fun hasPendingAddAccount() = pendingAddFutureField.get(null) != null

/** Hands the added account to the request AccountManager is holding, as the system does when the screen finishes. */
private fun completePendingAddAccount(accountName: String) {
    val future = pendingAddFutureField.get(null) ?: return
    val result = future.javaClass.getDeclaredField("resultBundle").apply { isAccessible = true }.get(future) as android.os.Bundle
    result.putString(android.accounts.AccountManager.KEY_ACCOUNT_NAME, accountName)
    val start = org.robolectric.shadows.ShadowAccountManager::class.java.declaredMethods.single { it.name == "start" }
    start.isAccessible = true
    start.invoke(shadowOf(android.accounts.AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication())), future)
    pendingAddFutureField.set(null, null)
}
