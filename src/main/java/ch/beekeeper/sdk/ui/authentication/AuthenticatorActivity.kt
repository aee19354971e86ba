/*
 * Runs the web login flow that adds an account to the Android AccountManager. On creation it sets
 * a default result that reports cancellation, wipes stored user data and cookies, then loads
 * either the login URL passed in the launching intent or the default one. An interceptor on the
 * web view catches authentication, QR scanner, secure token exchange and external links. A valid
 * authentication link stores the account and token, then updates client config before finishing.
 * Loading and URL event subscriptions run only between onResume and onPause, and the destroyer
 * releases the web view and pending work in onDestroy.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountAuthenticatorActivity
import android.accounts.AccountManager
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.Authentication
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.authentication.SecureAuthentication
import ch.beekeeper.sdk.core.client.v2.dto.TokenBundle
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.injectDependencies
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.QrReaderActivity
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import javax.inject.Inject

import kotterknife.bindView

class AuthenticatorActivity : AccountAuthenticatorActivity() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appState: AppStateHelper
    @Inject lateinit var beekeeperConfig: BeekeeperConfig
    @Inject lateinit var colors: BeekeeperColors
    @Inject lateinit var connectivityService: ConnectivityService
    @Inject lateinit var credentials: BeekeeperCredentials
    @Inject lateinit var preferences: UserPreferences

    /**
     * Holds the dialog while it is shown; null means none is shown, so showProgressDialog never
     * stacks a second dialog.
     */
    private var progressDialog: ProgressDialog? = null

    private val webView: WebView by bindView(R.id.web_view)
    private val errorIllustration: Illustration by bindView(R.id.web_view_illustration)
    private val errorIllustrationContainer: View by bindView(R.id.web_view_illustration_container)
    private val errorRetryButton: Button by bindView(R.id.retry_button)
    private val errorDescription: TextView by bindView(R.id.error_description)

    /**
     * Evaluated on first use, so it uses whatever domain name credentials holds at that moment.
     */
    private val defaultLoginUrl: Uri by lazy { BeekeeperUrls.getLoginUrl(credentials.domainName) }
    /**
     * Null when the launching intent has no EXTRA_URL; otherwise the string is parsed and passed
     * through forceHttpsIfNeeded.
     */
    private val customLoginUrl: Uri? by lazy {
        intent.getStringExtra(EXTRA_URL)
            ?.toUri()
            ?.let { BeekeeperUrls.forceHttpsIfNeeded(it) }
    }

    private val context: Context = this

    /**
     * Holds event subscriptions that are started in onResume and stopped in onPause.
     */
    private val restarter = Restarter()
    /**
     * Collects resources and subscriptions that are released together in onDestroy.
     */
    private val destroyer = Destroyer()
    /**
     * Tracks background work bound to it, which is the config update in finishLogin, so the
     * spinner reflects it too.
     */
    private val loadingIndicator = LoadingIndicator()
    /**
     * Created lazily and owned by the destroyer, so it is released with the activity.
     */
    private val configController by lazy { destroyer.own(ConfigController(context)) }
    /**
     * Fetched lazily, so it is first read in finishLogin when the update starts.
     */
    private val config by lazy { configController.getClientConfig() }


    /**
     * Order matters: injection must come before any injected field is read, and the layout must be
     * set before setupWebView touches the bound views. Stored data and cookies are cleared before
     * the login page loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        logActivityState()
        setupCancelLoginByDefault()
        setContentView(R.layout.authenticator_activity)
        deleteAllUserData()
        CookieHelper.clearCookies()
        setupWebView()
        loadWebView()
    }

    private fun logActivityState() {
        Logging.activeActivityName = localClassName
    }

    private fun setupCancelLoginByDefault() {
        // With a null result bundle, AccountAuthenticatorActivity reports cancellation to the
        // caller if the activity finishes before finishLogin replaces it.
        setAccountAuthenticatorResult(null)

        val res = Intent().apply {
            putExtras(Bundle())
        }
        setResult(Activity.RESULT_OK, res)
    }

    /**
     * Preferences are cleared at once, while the Realm clear runs asynchronously; its errors are
     * only logged, and the subscription is disposed when the destroyer runs.
     */
    private fun deleteAllUserData() {
        preferences.clearData()
        RealmTransactionHandler(context)
            .commit(ClearRealmTransaction())
            .subscribe({}, ::logException)
            .ownedBy(destroyer)
    }

    private fun setupWebView() {
        destroyer.own(webView)

        // Both spinner sources recompute the combined state on every change, so neither source can
        // hide the dialog while the other is busy.
        restarter own RestarterUtil.attach(loadingIndicator.onChanged) { updateLoadingSpinner() }
        restarter own RestarterUtil.attach(webView.loadingStates) { updateLoadingSpinner() }
        // Only failed loads show the error view; all other URL events are ignored.
        restarter own RestarterUtil.attach(webView.urlEvents) { event ->
            when (event) {
                is WebView.UrlEvent.Failed -> showErrorView(event.description)
                else -> {
                    // ignore
                }
            }
        }

        // Returning true means the URL was handled here and the web view does not load it; false
        // lets it load normally.
        webView.interceptor = interceptor@{ uri ->
            when {
                BeekeeperUrls.isAuthenticationUri(uri) -> tryFinishingLogin(uri)
                BeekeeperUrls.isQRScannerUri(uri) -> startQRScanner()
                // The public key is appended and the link is handed off, then the activity
                // finishes with the default cancelled result still set.
                SecureAuthentication.isBkprSecureTokenExchange(uri) -> {
                    LinkHandler.handle(
                        this,
                        SecureAuthentication.appendPublicKeyForSecureExchange(uri)
                    )
                    finish()
                }
                // Non-web URLs and external web URLs leave the web view and go to LinkHandler.
                !uri.isWebUrl || uri.isExternalUrl -> LinkHandler.handle(this, uri)
                else -> return@interceptor false
            }

            return@interceptor true
        }
    }

    private fun updateLoadingSpinner() {
        // For example, after the page has loaded but while the config update is still running, the
        // dialog stays open.
        if (webView.isLoading() || loadingIndicator.isInProgress) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    private fun tryFinishingLogin(uri: Uri) {
        val auth = BeekeeperAuthentication.extractAuthentication(uri)
        // Invalid data restarts at the default login URL, even if the flow began at a custom URL.
        if (auth.isValid) finishLogin(auth) else loadWebLogin(defaultLoginUrl)
    }

    private fun startQRScanner() {
        QrReaderActivity.IntentBuilder(context).startActivity(this, ACTIVITY_QR_READER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, or results without data, are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return

        if (requestCode == ACTIVITY_QR_READER) {
            val uri = Uri.parse(data.getStringExtra("ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text"))
            handleUriFromQrReader(uri)
        }
    }

    private fun handleUriFromQrReader(uri: Uri) {
        if (isValidLoginUrl(uri)) {
            loadWebLogin(uri)
        } else {
            SnackbarUtil.show(webView, R.string.message_invalid_login_qr_code)
        }
    }

    /**
     * Quick login URIs are always accepted; other login flow URLs only when the app is a
     * self-service app.
     */
    private fun isValidLoginUrl(uri: Uri): Boolean {
        return BeekeeperUrls.isQuickLoginUri(uri) || (
            beekeeperConfig.isSelfServiceApp && BeekeeperUrls.isLoginUrlPartOfLoginFlow(uri)
            )
    }

    private fun showErrorView(errorDescription: String?) {
        // Without a connection, the offline message is shown and any error description is hidden.
        if (!connectivityService.isConnected()) {
            errorIllustration.setIconWithColor(R.drawable.illustration_no_internet, 6)
            errorIllustration.setTitle(R.string.title_no_internet_error_view)
            errorIllustration.setText(R.string.message_no_internet_error_view)
            this@AuthenticatorActivity.errorDescription.setVisible(false)
        } else {
            errorIllustration.setIconWithColor(R.drawable.illustration_oops)
            errorIllustration.setTitle(R.string.error_title_generic_error)
            errorIllustration.setText(R.string.error_message_generic_error)
            if (!errorDescription.isNullOrEmpty()) {
                this@AuthenticatorActivity.errorDescription.text = errorDescription
                this@AuthenticatorActivity.errorDescription.setVisible(true)
            } else {
                this@AuthenticatorActivity.errorDescription.setVisible(false)
            }
        }
        errorIllustrationContainer.setVisible(true)
        // Retry reloads the initial URL, whether custom or default, not the page that failed.
        errorRetryButton.setOnClickListener { loadWebView() }
    }

    /**
     * A URL from the launching intent takes precedence over the default login URL.
     */
    private fun loadWebView() =
        loadWebLogin(customLoginUrl ?: defaultLoginUrl)

    override fun onStart() {
        super.onStart()
        logActivityState()
    }

    override fun onResume() {
        super.onResume()
        restarter.start()
    }

    override fun onPause() {
        super.onPause()
        restarter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the destroyer runs so no dialog window outlives the
        // activity.
        hideProgressDialog()
        destroyer.destroy()
    }

    /**
     * Back first walks the web view history; at its start it finishes with whatever result is
     * currently set.
     */
    override fun onBackPressed() = when {
        webView.canGoBack() -> webView.goBack()
        else -> finish()
    }

    private fun loadWebLogin(url: Uri) {
        // The error view is hidden before each load, so a retry or a new URL clears the previous
        // failure.
        errorIllustrationContainer.setVisible(false)
        val headers = HttpHeaderBuilder(context).build()
        webView.loadUrl(url.toString(), headers.toMutableMap())
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CommonDialogs.showProgressDialog(context, colors)
        }
    }

    private fun hideProgressDialog() {
        // Dismisses only a showing dialog, then always resets the field so the next show creates a
        // new one.
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog?.dismiss()

        progressDialog = null
    }

    private fun finishLogin(authentication: Authentication) {
        // Cookies from the login session are cleared once the token has been extracted.
        CookieHelper.clearCookies()

        val accountType = BeekeeperAuthentication.getAccountType(context)
        // The account is named after the domain, so there is one account per domain for this
        // account type.
        val account = Account(authentication.domainName, accountType)
        val accountManager = AccountManager.get(applicationContext)

        // It is added with no password or extras; the token is stored separately through
        // AccountManagerHelper.
        accountManager.addAccountExplicitly(account, null, null)
        val tokenBundle = TokenBundle(
            token = authentication.authenticationToken,
            publicId = authentication.publicId.orEmpty()
        )
        AccountManagerHelper.updateAccount(
            context = context,
            domainName = authentication.domainName,
            tokenBundle = tokenBundle
        )
        credentials.domainName = authentication.domainName
        credentials.token = authentication.authenticationToken
        credentials.tokenPublicId = authentication.publicId.orEmpty()

        appState.onCredentialsUpdated()

        val intent = Intent()
            .putExtra(AccountManager.KEY_ACCOUNT_NAME, authentication.domainName)
            .putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
            .putExtra(AccountManager.KEY_AUTHTOKEN, authentication.authenticationToken)

        // The same extras go to the authenticator result and the activity result, which replaces
        // the default cancelled result set in onCreate.
        setAccountAuthenticatorResult(intent.extras)
        setResult(Activity.RESULT_OK, intent)

        // The update is bound to the loading indicator so the spinner stays up, and the activity
        // finishes whether the update succeeds or fails.
        configController.update(config)
            .bindLoadingIndicator(loadingIndicator)
            .subscribe({
                finish()
            }, {
                logException(it)
                finish()
            }).ownedBy(destroyer)
    }

    companion object {

        /**
         * Request code that onActivityResult matches to route the scanned text to
         * handleUriFromQrReader.
         */
        private const val ACTIVITY_QR_READER = 117
        const val ARG_ACCOUNT_NAME = "ACCOUNT_NAME"
        const val ARG_ACCOUNT_TYPE = "ACCOUNT_TYPE"
        const val ARG_AUTH_TYPE = "AUTH_TYPE"

        /**
         * Intent extra key for an optional starting login URL, read by customLoginUrl.
         */
        const val EXTRA_URL = "ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url"
    }
}
