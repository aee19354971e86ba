/*
 * Hosts a WebView in an abstract fragment, wires its link interception, file chooser, load events
 * and JavaScript bridge, and loads URLs whose treatment depends on whether they belong to the
 * current tenant. Tenant URLs get the auth token, the hybrid-mode header, the injected bridge and
 * the default cache mode, while other URLs only get the user agent. Bridge events from the page
 * become analytics calls, snackbars, dialogs, illustrations or an options menu kept in
 * WebViewModel, and dialog answers go back to the page as bridge messages. File chooser requests
 * are stored in the view model, pass through a permission request, open a picker activity and end
 * in onActivityResult. setupWebView must have run before loadUrl, because loadUrl injects the
 * bridge that setupBridge creates.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Button

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.extensions.use
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.setButtonToDestructive
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import ch.beekeeper.sdk.ui.viewmodels.WebViewModel
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import ch.beekeeper.sdk.ui.webviews.injectBridge
import ch.beekeeper.sdk.ui.webviews.injectBridgeEventsSink
import ch.beekeeper.sdk.ui.webviews.sendBridgeEventMessage
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption

import java.io.File
import java.net.HttpURLConnection
import java.util.UUID

import javax.inject.Inject

import kotterknife.bindView

import org.json.JSONObject

/**
 * Base class for any webview powered Fragment. Handles navigation & JS bridge. Clients should put the
 * WebView in their layout using the 'id/web_view' id and implement [initialUri]
 */
abstract class WebViewFragment : BaseFragment() {

    companion object {
        /**
         * Request code for the file picker; onActivityResult answers the WebView's chooser only
         * for this code.
         */
        private const val REQUEST_PICK_FILE = 7
        private const val MAX_CACHE_SIZE = 8L * 1024L * 1024L
        private fun getCacheDir(context: Context) = File(context.cacheDir, "webviews")
    }

    @Inject lateinit var credentials: BeekeeperCredentials
    @Inject lateinit var beekeeperConfig: BeekeeperConfig
    @Inject lateinit var connectivityService: ConnectivityService

    /**
     * Decides tenant-specific behaviour: caching, whether in-page web navigation is allowed, 404
     * detection and the retry fallback URL.
     */
    abstract val initialUri: Uri

    protected val webView: WebView by bindView(R.id.web_view)
    private val illustration: Illustration by bindView(R.id.web_view_illustration)
    private val illustrationContainer: View by bindView(R.id.web_view_illustration_container)
    private val retryButton: Button by bindView(R.id.retry_button)

    private val viewModel: WebViewModel by bindViewModelOf(WebViewModel::class.java)

    /**
     * Created on first use and then fixed for this fragment instance, so every bridge event
     * tracked from it carries the same session id.
     */
    private val hybridSessionId by lazy { UUID.randomUUID().toString() }
    private val permissionManager = PermissionManager()

    /**
     * Assigned in setupBridge during onViewCreated; calling loadUrl with a tenant URL earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bridge: BeekeeperBridge

    /**
     * Recomputed on every read from the current credentials; true only when the initial page lies
     * outside the current tenant.
     */
    private val allowsWebNavigation: Boolean get() = !isValidTenantUrl(initialUri)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than in view setup; on a granted permission it opens the
        // picker from the config saved by openFilePickerWithPermissionCheck, and does nothing when
        // no config is stored.
        restarter.own(permissionManager.permissionResponses.attach { permission ->
            if (permission.isGranted) {
                viewModel.fileUploadConfig?.let {
                    openFilePicker(it)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        // Restoring after setupWebView means the restored history lands in a WebView whose
        // handlers and settings are already in place.
        savedInstanceState?.let(webView::restoreState)
    }

    private fun setupWebView() {
        destroyer.own(webView)
        setupLoadingIndicator()
        setupLinkHandler()
        setupFileChooser()
        setupWebViewEventHandlers()
        setupBridge()

        with(webView.settings) {
            javaScriptEnabled = true
            offscreenPreRaster = true
            domStorageEnabled = true

            // Enable caching only when loading from the trusted tenant
            if (isValidTenantUrl(initialUri)) {
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_PICK_FILE) {
            // Without a view the WebView cannot be reached, so the picker result is dropped.
            if (!isViewCreated()) return
            // A cancelled or failed pick still passes an empty array, so the WebView gets an
            // answer for its pending chooser request.
            val files = if (resultCode == Activity.RESULT_OK) {
                extractFilesFromIntent(intent).toTypedArray()
            } else {
                emptyArray()
            }
            webView.handleFileChooserResult(files)
        }
        // Reached for every request code, including REQUEST_PICK_FILE.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    private fun extractFilesFromIntent(intent: Intent?): List<Uri> {
        val parser = FilePickerIntent.Parser()
        return parser.getFiles(context!!, intent)
    }

    private fun setupLoadingIndicator() {
        // The shared loading indicator follows the WebView's loading states for as long as
        // viewRestarter keeps this subscription.
        viewRestarter.own(webView.loadingStates.attach { loadingIndicator.isInProgress = it })
    }

    private fun setupLinkHandler() {
        // Returning true means LinkHandler took the URI and the WebView must not load it; false
        // lets the WebView navigate. Example: with an external initialUri, an https link to
        // another site gives true && true && true, so the WebView loads it; with a tenant
        // initialUri, allowsWebNavigation is false, so every link, tenant links included, goes to
        // LinkHandler. Non-web URIs always go to LinkHandler.
        webView.interceptor = { uri: Uri ->
            logDebug("Handling URL $uri")
            val isExistingTenantLink =
                uri.isWebUrl && allowsWebNavigation && !BeekeeperUrls.isCurrentTenantUri(uri, credentials)
            if (!isExistingTenantLink) {
                LinkHandler.handle(context!!, uri)
                true
            } else {
                false
            }
        }
    }

    private fun setupFileChooser() {
        webView.fileChooserHandler = ::handleFileChooser
    }

    /**
     * Returns true once the request is taken over; on failure it shows a snackbar and returns
     * false, logging only exceptions other than ActivityNotFoundException.
     */
    private fun handleFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        return try {
            val title = fileChooserParams?.title
            // Blank accept types are dropped, so an accept list of [""] becomes an empty list and
            // later means any file.
            val mimeTypes = fileChooserParams?.acceptTypes?.filterNot(String::isBlank)?.toList()
            val isMultiple = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
            openFilePickerWithPermissionCheck(title, mimeTypes, isMultiple)
            true
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_not_supported_generic)
            false
        } catch (e: Exception) {
            logException(e)
            showSnackbar(R.string.error_not_supported_generic)
            false
        }
    }

    private fun openFilePickerWithPermissionCheck(
        title: CharSequence?,
        mimeTypes: List<String>?,
        multiple: Boolean
    ) {
        // Kept in the view model until the permission answer arrives, when the onCreate
        // subscription reads it back.
        viewModel.fileUploadConfig = WebViewModel.FileUploadConfig(
            title = title,
            mimeTypes = mimeTypes,
            multiple = multiple,
        )
        // Without any accepted types, anything (including images) may be picked
        val isForImage = mimeTypes.isNullOrEmpty() || mimeTypes.any { type -> FileUtils.isImage(type) }
        if (!isForImage) {
            permissionManager.requestStorage(context!!, this)
        } else {
            permissionManager.requestCameraAndStorage(context!!, this)
        }
    }

    private fun openFilePicker(fileUploadConfig: WebViewModel.FileUploadConfig) {
        val builder = FilePickerIntent.Builder(context!!)
            .title(fileUploadConfig.title)
        val mimeTypes = fileUploadConfig.mimeTypes
        // Without mime types the builder's generic files() picker is used; otherwise the picker is
        // restricted to the given types.
        val intent = when {
            mimeTypes.isNullOrEmpty() -> builder.files()
            else -> builder.mimeTypes(mimeTypes)
        }
            .multiple(fileUploadConfig.multiple)
            .build()
        // The result arrives in onActivityResult under REQUEST_PICK_FILE.
        startActivityForResult(intent, REQUEST_PICK_FILE)
    }

    private fun setupWebViewEventHandlers() {
        viewRestarter.own(webView.urlEvents.attach { urlEvent ->
            when (urlEvent) {
                is WebView.UrlEvent.Failed -> {
                    logDebug("Failed to load URL: $urlEvent")
                    webView.visible = false
                    // A 404 counts as not found only for the initial URI; a 404 on any later page
                    // falls through to the no-internet or generic error.
                    val isNotFound = urlEvent.uri == initialUri && urlEvent.errorCode == HttpURLConnection.HTTP_NOT_FOUND
                    showErrorView(isNotFound)
                }
                is WebView.UrlEvent.Loaded -> onPageLoaded(urlEvent.uri, urlEvent.success)
            }
        })

        // Bridge event messages published by the view model are pushed into the page.
        viewRestarter.own(viewModel.bridgeEvents.attach { webView.sendBridgeEventMessage(it) })
    }

    private fun setupBridge() {
        // Throws if no tenant config JSON is stored; the user is passed as a function reference,
        // so getUser runs whenever the bridge asks for it.
        bridge = BeekeeperBridge(
            context = context!!,
            tenantConfigJson = (preferences.tenantConfigJson!!),
            colors = colors,
            authToken = credentials.token,
            userProvider = ::getUser
        )
        viewRestarter.own(bridge.events.attach { handleBridgeEvent(it) })
    }

    private fun getUser(): User {
        // The current user is read and detached inside use, before the controller is closed.
        val user = UserController(context!!).use {
            it.currentUser.item?.detachFromRealm()
        }
        // A missing user is logged and replaced by an empty User, so the bridge still receives a
        // value.
        if (user == null) {
            logException(RuntimeException("User was unexpectedly null for hybrid bridge"))
            return User()
        }
        return user
    }

    /**
     * Open so subclasses can handle more events; any event not listed here is only logged as a
     * warning.
     */
    open fun handleBridgeEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.TrackingEvent -> trackViaAnalytics(event.type, event.properties)
            is BridgeEvent.SetPageStateEvent -> handlePageStateEvent(event)
            is BridgeEvent.ShowToast -> showSnackbar(event.text)
            is BridgeEvent.ShowSelectionEvent -> showSelection(event)
            is BridgeEvent.ShowAlertDialogEvent -> showAlertDialog(event)
            is BridgeEvent.ShowConfirmDialogEvent -> showConfirmDialog(event)
            is BridgeEvent.SetContextMenuEvent -> setContextMenu(event)
            else -> logWarn("Unhandled bridge event received: $event")
        }
    }

    private fun trackViaAnalytics(type: String?, properties: JSONObject) {
        analytics.trackBeekeeperBridgeEvent(type, hybridSessionId, properties)
    }

    private fun handlePageStateEvent(event: BridgeEvent.SetPageStateEvent) {
        // Only ERROR and DEFAULT change the screen; other states are ignored. Missing title or
        // text fall back to the generic error strings.
        when (event.state) {
            BridgeEvent.SetPageStateEvent.State.ERROR -> showIllustration(
                imageRes = R.drawable.illustration_oops,
                title = event.title ?: getString(R.string.error_title_generic_error),
                text = event.text ?: getString(R.string.error_message_generic_error),
                showRetryButton = event.showReloadButton
            )
            BridgeEvent.SetPageStateEvent.State.DEFAULT -> hideIllustration()
            else -> {}
        }
    }

    private fun showSelection(event: BridgeEvent.ShowSelectionEvent) {
        MenuDialogBuilder(context!!)
            .apply {
                for (item in event.items) {
                    // Any style other than DESTRUCTIVE is shown as DEFAULT.
                    val style = if (item.style == SelectableOption.ItemStyle.DESTRUCTIVE) {
                        MenuDialogBuilder.ItemStyle.DESTRUCTIVE
                    } else {
                        MenuDialogBuilder.ItemStyle.DEFAULT
                    }
                    addEntry(item.text, style) {
                        webView.sendBridgeEventMessage(item.event)
                    }
                }
                setTitle(event.title)
                // Cancelling notifies the page only when it supplied a cancel event.
                setOnCancelListener {
                    event.cancelEvent?.let(webView::sendBridgeEventMessage)
                }
            }
            .showIfPossible()
    }

    private fun showAlertDialog(event: BridgeEvent.ShowAlertDialogEvent) {
        AlertDialog.Builder(context!!)
            .setTitle(event.title)
            .setMessage(event.message)
            .setPositiveButton(R.string.btn_ok, null)
            .showIfPossible()
    }

    /**
     * Both the cancel button and cancelling the dialog send cancelEvent; the confirm button sends
     * the confirm button's own event.
     */
    private fun showConfirmDialog(event: BridgeEvent.ShowConfirmDialogEvent) {
        AlertDialog.Builder(context!!)
            .setTitle(event.title)
            .setMessage(event.message)
            .setPositiveButton(event.confirmButton.text) { _, _ ->
                webView.sendBridgeEventMessage(event.confirmButton.event)
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                webView.sendBridgeEventMessage(event.cancelEvent)
            }
            .setOnCancelListener {
                webView.sendBridgeEventMessage(event.cancelEvent)
            }
            .create()
            .apply {
                if (event.confirmButton.style == SelectableOption.ItemStyle.DESTRUCTIVE) {
                    // Applied in the show listener because an AlertDialog's buttons exist only
                    // once it is shown.
                    setOnShowListener { setButtonToDestructive() }
                }
            }
            .showIfPossible()
    }

    private fun setContextMenu(event: BridgeEvent.SetContextMenuEvent) {
        // Storing the items first lets the invalidated menu be rebuilt from them in
        // onCreateOptionsMenu.
        viewModel.updateContextMenu(event.items)
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first makes the menu show only the latest list; each wrapper's id is what
        // onOptionsItemSelected later hands back to the view model, and its index sets the order.
        menu.clear()
        viewModel.contextMenuItems.forEachIndexed { index, wrapper ->
            menu.add(Menu.NONE, wrapper.id, index, wrapper.item.text)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Falls back to the base handling when the view model does not claim the id.
        return viewModel.onMenuItemSelected(item.itemId) || super.onOptionsItemSelected(item)
    }

    private fun onPageLoaded(uri: Uri?, success: Boolean) {
        if (success) {
            // The events sink is injected only into tenant pages, matching loadUrl, which injects
            // the bridge only for tenant URLs.
            if (uri != null && isValidTenantUrl(uri)) {
                webView.injectBridgeEventsSink()
            }
            hideIllustration()
            // The WebView is hidden after a failed load, so the next successful load fades it back
            // in.
            if (!webView.visible) {
                AnimationUtils.fadeIn(webView, duration = AnimationUtils.QUICK_FADE_DURATION)
            }
        }
    }

    private fun showErrorView(isNotFound: Boolean) {
        // Checks run in order: not found wins even when offline, then no connectivity, then the
        // generic error.
        when {
            isNotFound -> {
                showIllustration(
                    imageRes = R.drawable.illustration_not_found,
                    title = getString(R.string.title_not_found_error_view),
                    text = getString(R.string.message_not_found_error_view),
                )
            }
            !connectivityService.isConnected() -> {
                showIllustration(
                    imageRes = R.drawable.illustration_no_internet,
                    title = getString(R.string.title_no_internet_error_view),
                    text = getString(R.string.message_no_internet_error_view),
                    showRetryButton = true,
                    numberOfColoredElements = 6,
                )
            }
            else -> {
                showIllustration(
                    imageRes = R.drawable.illustration_oops,
                    title = getString(R.string.error_title_generic_error),
                    text = getString(R.string.error_message_generic_error),
                    showRetryButton = true,
                )
            }
        }
    }

    /**
     * By default no retry button is shown and one illustration element is coloured.
     */
    private fun showIllustration(
        @DrawableRes imageRes: Int,
        title: String,
        text: String,
        showRetryButton: Boolean = false,
        numberOfColoredElements: Int = 1
    ) {
        illustrationContainer.visible = true
        illustration.setIconWithColor(imageRes, numberOfColoredElements)
        illustration.setTitle(title)
        illustration.setText(text)
        if (showRetryButton) {
            // The listener is set only when the button will be visible; retry reloads the
            // WebView's current URL, or initialUri when it has none.
            retryButton.setOnClickListener {
                val currentUrl = webView.url?.toUri() ?: initialUri
                loadUrl(currentUrl)
            }
        }
        retryButton.visible = showRetryButton
    }

    private fun hideIllustration() {
        illustrationContainer.visible = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are passed to permissionManager, whose permissionResponses stream is observed in
        // onCreate.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving is skipped when no view exists, since the WebView cannot be reached then.
        if (isViewCreated()) {
            webView.saveState(outState)
        }
    }

    /**
     * Entry point for subclasses; it hides any illustration before loading, while a WebView hidden
     * after a failure stays hidden until onPageLoaded reports success.
     */
    protected fun loadUrl(uri: Uri) {
        val isTenantUrl = isValidTenantUrl(uri)

        // Only the tenant gets the token and the hybrid mode header; external URLs must not see the token
        val headers = HttpHeaderBuilder(context!!).userAgent()
            .apply {
                if (isTenantUrl) {
                    authorization(credentials.token)
                    hybridMode()
                }
            }
            .build()
        if (isTenantUrl) {
            // Injected before loadUrl so the bridge is present for the tenant page being loaded.
            webView.injectBridge(bridge)
        }
        hideIllustration()
        webView.loadUrl(uri.toString(), headers.toMutableMap())
    }

    override fun handleBackPressed(): Boolean {
        // Back steps through the WebView's history first and falls back to the fragment's handling
        // only when there is none.
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.handleBackPressed()
    }

    /**
     * The only tenant check in the class, compared against the current credentials.
     */
    private fun isValidTenantUrl(uri: Uri): Boolean {
        return BeekeeperUrls.isCurrentTenantUri(uri, credentials)
    }
}
