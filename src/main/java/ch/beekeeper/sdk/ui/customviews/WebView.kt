/*
 * Wraps the platform WebView to show web pages inside the app, turning loading progress, page
 * results and failures into two Rx streams that callers subscribe to. The WebViewClient tracks a
 * per-load failed flag and retry count, retrying transient network errors after a delay and hiding
 * the view when the main page fails. The WebChromeClient routes JavaScript alerts, confirms,
 * console output and file pickers to app dialogs and callbacks. Both public loadUrl overrides
 * reset that per-load state after starting the load, while retries bypass the overrides so their
 * count survives. Cookies for the tenant are set at construction and persisted after each finished
 * page and on destroy().
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebViewClient

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.SslCertificates
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.isVisible

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Arrays

import javax.inject.Inject
import javax.net.ssl.SSLException

import me.sargunvohra.lib.ktunits.seconds

class WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.webkit.WebView(context, attrs), Destroyable {

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val destroyer = Destroyer()

    /**
     * Mirrors the last value pushed to loadingStatesSubject, so setLoading can drop repeated
     * values.
     */
    private var isLoading = false

    /**
     * The BehaviorSubject replays the latest loading state to late subscribers; it holds nothing
     * until setLoading first changes isLoading, and since isLoading starts false, the first
     * emission is always true.
     */
    private val loadingStatesSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val loadingStates: Observable<Boolean> = loadingStatesSubject

    /**
     * A PublishSubject does not replay events emitted before a subscription.
     */
    private val urlEventsSubject: PublishSubject<UrlEvent> = PublishSubject.create()
    val urlEvents: Observable<UrlEvent> = urlEventsSubject

    /**
     * Held from the last onShowFileChooser until handleFileChooserResult hands it a value.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Returning true consumes the navigation so the WebView does not load the URL; null or false
     * falls through to the back-link check.
     */
    var interceptor: ((Uri) -> Boolean)? = null
    /**
     * Returning true tells the WebView the app will answer through handleFileChooserResult; null
     * or false reports that no chooser was shown.
     */
    var fileChooserHandler: ((WebChromeClient.FileChooserParams?) -> Boolean)? = null

    /**
     * Set by main-frame errors during the current load and read by onPageFinished to decide
     * visibility and success; cleared only by reset().
     */
    private var failed: Boolean = false
    private var retryCount = 0

    companion object {
        /**
         * With 2, a load gets at most two retries, and the third qualifying error is reported as
         * failed.
         */
        private const val MAX_RETRY_COUNT = 2
        internal val RETRY_DELAY = 1.seconds
    }

    init {
        // Injection must come before anything reads connectivityService or credentials, including
        // setCookiesForTenant further down.
        context.provideUIComponent().inject(this)

        webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
                // Redirects and retries can fire onPageStarted again while already loading; the
                // guard keeps one true emission and one log line per load.
                if (isLoading) {
                    return
                }

                setLoading(true)

                logInfo("Loading web page: $url")
            }

            override fun onReceivedError(view: android.webkit.WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // super may route a main-frame error into the four-argument overload below, which
                // increments retryCount when it schedules a retry; comparing with the count taken
                // before the call tells a scheduled retry apart from a final failure.
                val retriesBefore = retryCount
                super.onReceivedError(view, request, error)
                // Only main-frame errors that are not being retried mark the load as failed; errors
                // from subresources such as images are ignored here.
                if (request != null && request.isForMainFrame && error != null && retryCount == retriesBefore) {
                    logException(RuntimeException("Error while loading web page: ${request.url}, ${error.errorCode}, ${error.description}"))

                    failed = true
                    setLoading(false)
                }
            }

            override fun onReceivedHttpError(view: android.webkit.WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)

                if (request != null && errorResponse != null) {
                    logInfo("Received http error: ${errorResponse.statusCode} ${request.url}")
                }

                // Any main-frame HTTP error status marks the load failed, so onPageFinished hides
                // the view and reports success false even though the server sent a page.
                if (request != null && request.isForMainFrame) {
                    failed = true
                    setLoading(false)

                    urlEventsSubject.onNext(
                        UrlEvent.Failed(
                            url = request.url?.toString(),
                            description = errorResponse?.reasonPhrase,
                            errorCode = errorResponse?.statusCode
                        )
                    )
                }
            }

            override fun onPageFinished(webView: android.webkit.WebView, url: String) {
                setLoading(false)
                // reset() hid the view when the load began, so only loads without a main-frame
                // failure become visible here.
                isVisible = !failed

                urlEventsSubject.onNext(
                    UrlEvent.Loaded(
                        url = url,
                        title = webView.title,
                        success = !failed
                    )
                )

                requestFocus(FOCUS_DOWN)
                // Runs after every finished page, failed ones included.
                CookieHelper.persistCookies()

                logInfo("Web page finished loading: $url")
            }

            override fun onReceivedError(view: android.webkit.WebView, errorCode: Int, description: String, failingUrl: String) {
                // Loading drops to false even when a retry is scheduled; the retried load raises
                // it again through onPageStarted.
                setLoading(false)

                if (shouldRetry(errorCode)) {
                    logInfo("Web page failed to load, retrying now: $url, $errorCode, $description")

                    retryCount++

                    postDelayed({ super@WebView.loadUrl(failingUrl) }, RETRY_DELAY.toMilliseconds)
                } else {
                    failed = true
                    logException(RuntimeException("Error while loading web page: $failingUrl, $errorCode, $description"))

                    urlEventsSubject.onNext(UrlEvent.Failed(description = description, url = failingUrl, errorCode = errorCode))
                }
            }

            private fun shouldRetry(errorCode: Int): Boolean {

                val errorCodes = setOf(
                    android.webkit.WebViewClient.ERROR_CONNECT,
                    android.webkit.WebViewClient.ERROR_IO,
                    android.webkit.WebViewClient.ERROR_TIMEOUT,
                    android.webkit.WebViewClient.ERROR_HOST_LOOKUP,
                    android.webkit.WebViewClient.ERROR_UNKNOWN
                )

                // A retry needs all three: retries left, a connection reported by
                // connectivityService, and one of the listed transient codes; any other code fails
                // at once.
                return retryCount < MAX_RETRY_COUNT && connectivityService.isConnected() && errorCodes.contains(errorCode)
            }

            override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
                // Returning true stops the WebView from loading the URL itself.
                return interceptor?.invoke(Uri.parse(url)) == true || interceptBackLink(url)
            }

            // Example: history holds A then B with B current, so previousIndex is 0; a link to A's
            // exact URL goes back instead of pushing A again, while any other URL returns false
            // and loads normally.
            private fun interceptBackLink(url: String?): Boolean {
                return if (canGoBack()) {
                    val backForwardList = copyBackForwardList()
                    val previousIndex = backForwardList.currentIndex.minus(1)
                    if (previousIndex >= 0 && previousIndex < backForwardList.size) {
                        val previousUrl = backForwardList.getItemAtIndex(previousIndex).url
                        if (url == previousUrl) {
                            goBack() // go back inside the web view if the intercepted link matches the previous page url
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            /**
             * Proceeds despite an invalid certificate only if it is exactly the pinned CloudFront certificate;
             * any other SSL error is reported as a failed load.
             */
            override fun onReceivedSslError(view: android.webkit.WebView, handler: SslErrorHandler, error: SslError) {
                logInfo("SSL Error while loading web page")
                if (error.primaryError == SslError.SSL_INVALID &&
                    Arrays.equals(SslCertificates.toByteArray(error.certificate), SslCertificates.CLOUDFRONT_SSL_CERTIFICATE)) {
                    handler.proceed()
                } else {
                    urlEventsSubject.onNext(UrlEvent.Failed(error.url, error.toString()))
                    // The default WebViewClient handling cancels the request, so the page does not
                    // load.
                    super.onReceivedSslError(view, handler, error)
                    logException(SSLException("$error"))
                }
            }

            override fun onReceivedHttpAuthRequest(view: android.webkit.WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
                // The handler is answered once: proceed with the entered credentials on success,
                // cancel on error or when the dialog completes empty. The subscription is owned by
                // destroyer, which destroy() tears down.
                CommonDialogs.showPasswordDialog(context)
                    .subscribe(
                        { (username, password) -> handler.proceed(username, password) },
                        { error ->
                            logException(error)
                            handler.cancel()
                        },
                        { handler.cancel() }
                    )
                    .ownedBy(destroyer)
            }
        }

        webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(view: android.webkit.WebView, url: String?, message: String, result: JsResult):
                    Boolean {
                handleDialogResult(CommonDialogs.showMessageDialog(context, message), result)
                // Returning true makes the page wait on the JsResult, which handleDialogResult
                // settles once the dialog closes.
                return true
            }

            override fun onJsConfirm(view: android.webkit.WebView, url: String?, message: String, result: JsResult):
                    Boolean {
                handleDialogResult(CommonDialogs.showConfirmDialog(context, message), result)
                return true
            }

            // Success confirms; an error or an empty completion cancels, so a page's confirm()
            // returns false unless the dialog succeeds.
            private fun handleDialogResult(dialogResult: Maybe<Unit>, result: JsResult) {
                dialogResult
                    .subscribe({ result.confirm() }, { logException(it); result.cancel() }, { result.cancel() })
                    .ownedBy(destroyer)
            }

            /**
             * Forwards messages from the page's console to the app log at the matching level.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val message = consoleMessage.message()
                when (consoleMessage.messageLevel()) {
                    ConsoleMessage.MessageLevel.ERROR -> logError(message)
                    ConsoleMessage.MessageLevel.WARNING -> logWarn(message)
                    ConsoleMessage.MessageLevel.DEBUG -> logDebug(message)
                    ConsoleMessage.MessageLevel.LOG,
                    ConsoleMessage.MessageLevel.TIP,
                    null -> logInfo(message)
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onShowFileChooser(
                webView: android.webkit.WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Overwrites any earlier callback, and is stored before the handler runs so
                // handleFileChooserResult can reach it even if the handler answers at once.
                fileChooserCallback = filePathCallback
                return fileChooserHandler?.invoke(fileChooserParams) ?: false
            }
        }

        setBackgroundColor(Color.TRANSPARENT)

        settings.apply {
            // Every resource is fetched from the network, bypassing the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            setSaveFormData(false)
            // These settings keep pages from reading local files or content providers.
            allowContentAccess = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        CookieHelper.setCookiesForTenant(context, credentials)

        // Registers cookie persistence with destroyer so destroy() saves cookies once more.
        destroyer.own { CookieHelper.persistCookies() }

        // The view starts hidden with no retries or failure until a load finishes successfully.
        reset()
    }

    fun reset() {
        retryCount = 0
        failed = false
        isVisible = false
    }

    fun isLoading() = isLoading

    internal fun setLoading(value: Boolean) {
        // Only changes are emitted, so subscribers never see the same state twice in a row.
        if (isLoading != value) {
            loadingStatesSubject.onNext(value)
            isLoading = value
        }
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        // reset() runs after super.loadUrl has started the load, clearing retries and failure and
        // hiding the view until onPageFinished decides.
        reset()
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        super.loadUrl(url, additionalHttpHeaders)
        reset()
    }

    fun handleFileChooserResult(uris: Array<Uri>?) {
        // A null uris value is the WebView's signal that the pick was cancelled; the callback is
        // not cleared, so a later call reaches it again.
        fileChooserCallback?.onReceiveValue(uris)
    }

    override fun destroy() {
        // The platform view is torn down first, then destroyer runs what it owns: the cookie
        // persistence and the dialog subscriptions.
        super.destroy()
        destroyer.destroy()
    }

    /**
     * Loaded carries success false whenever a main-frame error or HTTP error occurred during the
     * load; Failed may have a null errorCode, as the SSL path gives none.
     */
    sealed class UrlEvent(val url: String?) {
        class Loaded(
            url: String?,
            val title: String? = null,
            val success: Boolean = false
        ) : UrlEvent(url)

        class Failed(
            url: String?,
            val description: String? = null,
            val errorCode: Int? = null
        ) : UrlEvent(url)

        /**
         * Parsed from url on each access, and null when url is null.
         */
        val uri: Uri?
            get() = url?.toUri()
    }
}
