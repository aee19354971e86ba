/*
 * Base for the SDK's screens. onCreate initializes Realm and finishes the activity if that fails;
 * otherwise it attaches a headless connectivity fragment, turns authentication errors into a
 * forced logout, binds the XMPP and realtime connections, and mirrors the blocking loading
 * indicator into a progress dialog. setContentView finds the optional toolbar, app bar and loading
 * view and hands the root view to the error handler. onStart then paints the theme colors onto
 * whatever was found. Subclasses customize behavior through the open color properties,
 * hasCrossHomeIcon, hasTransparentStatusBar and onBackButton, and drive common UI commands through
 * handleEvent.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.services.XMPPServiceHelper
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager
import ch.beekeeper.sdk.ui.authentication.LogoutManager
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.AppLockRouter
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.RealTimeConnectionManager
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

abstract class BaseActivity : Activity() {

    private var actionBar: ActionBar? = null
    protected var toolbar: Toolbar? = null
        private set
    /**
     * Read only in setContentView. When true, the up arrow is replaced by the close_button
     * drawable.
     */
    protected open val hasCrossHomeIcon: Boolean = false
    /**
     * Switches statusBarColor to the transparent color and makes setContentView lay the content
     * out fullscreen behind the status bar.
     */
    protected open val hasTransparentStatusBar: Boolean = false
    var appBar: AppBarLayout? = null

    /**
     * Its onChanged stream shows and hides the progress dialog. While isInProgress is true, back
     * presses are ignored.
     */
    val blockingLoadingIndicator = LoadingIndicator()

    @Inject lateinit var credentials: BeekeeperCredentials
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var realmFactory: RealmFactory
    @Inject lateinit var preferences: UserPreferences
    @Inject lateinit var network: ConnectivityService
    @Inject lateinit var authenticationErrorManager: AuthenticationErrorManager
    @Inject lateinit var beekeeperConfig: BeekeeperConfig
    @Inject lateinit var appLockController: AppLockController

    /**
     * Assigned in setupRealtime during onCreate. It stays uninitialized when Realm setup finishes
     * the activity early, so reading it then throws UninitializedPropertyAccessException.
     */
    protected lateinit var realTimeUpdateServiceConnection: RealTimeUpdateConnection
        private set

    /**
     * Assumes the toolbar's first child is its title view. It yields null when there is no toolbar
     * or that child is not a TextView.
     */
    protected val toolbarTitle: TextView?
        get() = toolbar?.getChildAt(0) as? TextView

    private var loadingView: View? = null
    private var progressDialog: ProgressDialog? = null

    val glide: RequestManager by lazy { Glide.with(this) }

    private var connectivityFragment: ConnectivityFragment? = null
    /**
     * Created lazily on first use, which happens at the latest in onCreate through
     * setupXMPPServiceBinding. The instance is registered with both destroyer and restarter.
     */
    val authenticationManager: AuthenticationManager by lazy {
        restarter.own(
            destroyer.own(
                AuthenticationManager(
                    this
                )
            )
        )
    }

    fun isBlockingActionInProgress(): Boolean = blockingLoadingIndicator.isInProgress

    fun isAuthenticated(): Boolean = authenticationManager.isAuthenticated()

    /**
     * The opaque color is the toolbar background darkened by 0.20 with alpha forced to 1.0, so the
     * status bar is never translucent unless hasTransparentStatusBar is set.
     */
    protected open val statusBarColor: Int
        get() = if (hasTransparentStatusBar) ColorUtils.transparentStatusBarColor else
            ColorUtils.adjustAlpha(ColorUtils.darken(toolbarBackgroundColor, 0.20F), 1.0F)

    protected open val toolbarBackgroundColor: Int
        get() = color(R.color.toolbar_background_color)

    protected open val toolbarTitleColor: Int
        get() = color(R.color.toolbar_title_color)

    protected open val toolbarSubtitleColor: Int
        get() = color(R.color.toolbar_subtitle_color)

    protected open val toolbarIconColor: Int
        get() = color(R.color.toolbar_icon_color)

    @CallSuper
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before Realm is touched, so app-lock routing is hooked up even if the
        // activity finishes below.
        AppLockRouter.registerLifecycle(this, appLockController)

        try {
            realmFactory.initRealm()
        } catch (e: RealmFactory.RealmUnavailableException) {
            // Without Realm the activity can't work, so it is finished here.
            logInfo("Stopping activity due to unavailability of Realm")

            // An unrecoverable failure also gets the sideloaded-app toast before finishing; a
            // recoverable one only finishes quietly.
            if (e.unrecoverable) {
                Toast.makeText(context, R.string.error_app_sideloaded, Toast.LENGTH_LONG).show()
            }

            finish()
        }

        // finish() does not stop onCreate, so this check keeps the rest of the setup from running
        // on a dying activity.
        if (isFinishing) {
            return
        }

        // After recreation the fragment manager already holds the tagged fragment, so it is reused
        // instead of being added twice.
        connectivityFragment = attachOrRestoreFragment(CONNECTIVITY_FRAGMENT_TAG, ConnectivityFragment.Builder())

        // Each error emitted by the manager runs handleAuthenticationError for as long as the
        // restarter keeps this attachment.
        restarter.own(RestarterUtil.attach(authenticationErrorManager.authenticationErrors, this::handleAuthenticationError))

        // FLAG_SECURE prevents screenshots and screen recording of this window.
        if (preferences.featureFlags.areScreenshotsDisallowed()) {
            window.setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE)
        }

        setupXMPPServiceBinding()

        setupRealtime()

        setupBlockingLoadingIndicator()
    }

    /**
     * Logs the failing method and path, then logs out with the flag set to true. The logout is
     * tied to this activity through bindBlocking. The session-expired dialog is shown in
     * doOnTerminate, so it appears whether logout succeeds or fails; failures are also passed to
     * errorHandler.
     */
    private fun handleAuthenticationError(error: AuthenticationErrorManager.AuthenticationError) {
        logException(RuntimeException("Authentication error on ${error.method} ${error.path}"))

        LogoutManager(applicationContext).apply {
            ownedBy(destroyer)
        }
            .logout(true)
            .bindBlocking(this)
            .doOnTerminate { LogoutManager.getSessionExpiredDialog(this).showIfPossible() }
            .subscribe({}, errorHandler::handle)
            .ownedBy(destroyer)
    }

    /**
     * The cast to T is unchecked: a different fragment stored under the same tag would fail only
     * where the result is used. The fragment is added without a container, so it has no view.
     * commitAllowingStateLoss avoids an exception when state has already been saved.
     */
    private fun <T : Fragment> attachOrRestoreFragment(tag: String, builder: FragmentBuilder<T>): T {
        val fragmentManager = supportFragmentManager

        var fragment: T? = fragmentManager.findFragmentByTag(tag) as T?
        if (fragment == null) {
            fragment = builder.build()
            fragmentManager
                .beginTransaction()
                .add(fragment, tag)
                .commitAllowingStateLoss()
        }

        return fragment
    }

    private fun setupXMPPServiceBinding() {
        // Binding happens only for an authenticated user with the chats v2 flag on. It is checked
        // once, at creation.
        if (isAuthenticated() && preferences.featureFlags.isChatsV2Enabled()) {
            XMPPServiceHelper.bindService(this)
        }
    }

    private fun setupRealtime() {
        // The connection is owned by destroyer. The manager using it is owned by both restarter
        // and destroyer.
        realTimeUpdateServiceConnection = destroyer.own(RealTimeUpdateConnection(this))

        destroyer.own(restarter.own(RealTimeConnectionManager(context, realTimeUpdateServiceConnection)))
    }

    private fun setupBlockingLoadingIndicator() {
        restarter.own(
            RestarterUtil.attach(
                blockingLoadingIndicator.onChanged,
                this::setBlockingLoading
            )
        )
        // Dismisses any remaining progress dialog when the destroyer runs, so the dialog does not
        // outlive the activity's window.
        destroyer.own {
            hideProgressDialog()
        }
    }

    fun setBlockingLoading(loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        applyThemeColors()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Only the focused view can close the keyboard; when nothing has focus, this does nothing.
        currentFocus?.let { it.hideSoftKeyboard() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up or close button goes through the same onBackButton path as the system
        // back key.
        return if (item.itemId == android.R.id.home) {
            onBackButton()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Default back behavior is to finish. Subclasses override this for custom navigation.
     */
    protected open fun onBackButton() {
        finish()
    }

    override fun onBackPressed() {
        // Back is swallowed while a blocking action runs, so the user cannot leave mid-operation.
        if(isBlockingActionInProgress() == false) {
            onBackButton()
        }
    }

    @CallSuper
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // The error handler needs the inflated root view, so it is assigned only after the layout
        // exists.
        errorHandler.baseView = baseView

        if (hasTransparentStatusBar) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The loading view, app bar and toolbar are all optional; a layout without these ids
        // leaves them null, and the show, hide and color calls then do nothing.
        loadingView = findViewById(R.id.beekeeper_loading)

        appBar = findViewById<View>(R.id.app_bar) as? AppBarLayout

        toolbar = (findViewById<View>(R.id.toolbar) as? Toolbar)?.also {
            setSupportActionBar(it)

            actionBar = supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                if (hasCrossHomeIcon) {
                    setHomeAsUpIndicator(R.drawable.close_button)
                }
            }
        }
    }

    @CallSuper
    protected open fun applyThemeColors() {
        appBar?.setBackgroundColor(toolbarBackgroundColor)
        toolbar?.setBackgroundColor(toolbarBackgroundColor)
        toolbar?.titleColor = toolbarTitleColor
        toolbar?.subtitleColor = toolbarSubtitleColor
        toolbar?.iconColor = toolbarIconColor
        applyStatusBarColor(statusBarColor)
    }

    private fun applyStatusBarColor(color: Int) {
        // Unauthenticated screens keep the window's default status bar.
        if (!isAuthenticated()) {
            return
        }
        // We need to clear FLAG_TRANSLUCENT_STATUS flag and apply FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    fun inflateMenu(menu: Menu, menuResource: Int) {
        menuInflater.inflate(menuResource, menu)
        // Lets the toolbar reapply its colors after new menu items have been inflated into it.
        toolbar?.updateColors()
    }

    fun showLoading() {
        loadingView?.setVisible(true)
    }

    fun hideLoading() {
        loadingView?.setVisible(false)
    }

    @CallSuper
    protected fun showProgressDialog() {
        // Repeated calls while a dialog exists are ignored, so at most one dialog is shown.
        if (progressDialog == null) {
            hideSoftKeyboard()
            progressDialog = CommonDialogs.showProgressDialog(context, colors)
        }
    }

    @CallSuper
    protected fun hideProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        // The reference is cleared even when the dialog was not showing, so the next show creates
        // a fresh one.
        progressDialog = null
    }

    @CallSuper
    public override fun onResume() {
        super.onResume()

        // Queued snackbars are kept for a later screen when this one is finishing.
        if (!isFinishing) {
            showEnqueuedSnackbars()
        }
    }

    @CallSuper
    open fun showEnqueuedSnackbars() {
        // Each queued message is displayed through showSnackbar, which does nothing while baseView
        // is null.
        SnackbarUtil.showEnqueued { text -> showSnackbar(text) }
    }

    override fun setTitle(title: CharSequence) {
        // The title and subtitle pass through wrapEmojis before reaching the action bar.
        // setSubtitle does nothing when no toolbar was found in setContentView.
        super.setTitle(title.wrapEmojis(context))
    }

    fun setSubtitle(title: CharSequence) {
        actionBar?.subtitle = title.wrapEmojis(context)
    }

    fun showSnackbar(@StringRes stringId: Int) {
        // A silent no-op until a content view exists.
        baseView?.let { view ->
            SnackbarUtil.show(view, stringId)
        }
    }

    fun showSnackbar(message: CharSequence) {
        baseView?.let { view ->
            SnackbarUtil.show(view, message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the QR code reader
            QrReaderActivity.REQUEST_QR_READER -> {
                if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                    // The scanned text is read from an extra whose key must match the one used by
                    // the QR reader.
                    val scannedText = data.getStringExtra("ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text")
                    LinkHandler.handle(context, scannedText)
                }
            }
        }
    }

    /**
     * True once a content view is available as baseView.
     */
    val isViewCreated: Boolean
        get() = baseView != null

    fun hideSoftKeyboard() {
        currentFocus?.let { it.hideSoftKeyboard() }
    }

    /**
     * Maps each event to one action. CloseApp finishes the whole task affinity; HideWindow
     * finishes only this activity.
     */
    open fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is BaseActivityEvent.CloseApp -> finishAffinity()
            is BaseActivityEvent.HideWindow -> finish()
            is BaseActivityEvent.ResetActivityStack -> ActivityStackUtil.resetActivityStack(this)
            is BaseActivityEvent.PutAppToBackground -> ActivityStackUtil.putAppToBackground(this)
            is BaseActivityEvent.HandleLink -> LinkHandler.handle(context, event.url)
            is BaseActivityEvent.HideSoftKeyboard -> {
                hideSoftKeyboard()
            }
            is BaseActivityEvent.FinishWithResult -> {
                // The result is set before finishing so the caller receives it in its
                // onActivityResult.
                setResult(event.resultCode, event.intent)
                finish()
            }
            is BaseActivityEvent.ActionIntent -> {
                try {
                    startActivity(event.intent)
                } catch (e: ActivityNotFoundException) {
                    // When no activity can handle the intent, the failure is logged and a generic
                    // not-supported snackbar is shown instead of crashing.
                    logException(RuntimeException("Failed to perform ActionIntent in BaseActivity", e))
                    showSnackbar(R.string.error_not_supported_generic)
                }
            }
        }
    }

    open fun updateOfflineIndicator(visible: Boolean) {
        // Looked up on each call, so layouts without an offline indicator simply ignore it.
        findViewById<View>(R.id.offline_indicator)?.setVisible(visible)
    }

    companion object {
        /**
         * The tag used to find the connectivity fragment again after recreation.
         */
        private const val CONNECTIVITY_FRAGMENT_TAG = "ConnectivityFragment"
    }
}
