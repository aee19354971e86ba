/*
 * Gives subclass screens a common base that must be hosted by a BaseActivity and ties injected
 * services, toolbar styling, menus, loading state, snackbars and dialogs to the Android lifecycle.
 * UI actions first try the fragment's own toolbar, loading view or root view and otherwise fall
 * back to the host activity. onStart and onStop start and stop the restarter, which points the
 * error handler at this view. onStop and onDetach drop pending handler callbacks. onDestroyView
 * dismisses any dialog and destroys view-scoped objects, while onDestroy destroys fragment-scoped
 * ones. Dialogs are rebuilt from a DialogConfig only when the config changes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.logging.LoggingUtils
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.exceptions.NotAttachedException
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.tasks.DestroyableHandler
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout

import dagger.android.support.DaggerFragment

import javax.inject.Inject

abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * The request manager is created on first read and then cached. onResume resumes its requests
     * only if it already exists, so a fragment that never loads images never creates one.
     */
    val glide: RequestManager
        get() {
            if (glideField == null) {
                glideField = Glide.with(this)
            }
            return glideField!!
        }
    private var glideField: RequestManager? = null

    /**
     * Objects owned by destroyer live until onDestroy. Those owned by viewDestroyer end in
     * onDestroyView, so they must be recreated for each new view.
     */
    protected val destroyer = Destroyer()
    protected val viewDestroyer = Destroyer()

    protected open val toolbarBackgroundColor: Int get() = color(R.color.toolbar_background_color)
    protected open val toolbarTitleColor: Int get() = color(R.color.toolbar_title_color)
    protected open val toolbarSubtitleColor: Int get() = color(R.color.toolbar_subtitle_color)
    protected open val toolbarIconColor: Int get() = color(R.color.toolbar_icon_color)

    protected abstract val layoutResource: Int

    @Suppress("DEPRECATION")
    @Deprecated(message = "Use LifecycleObservers instead (e.g. RxLifecycleObserver)")
    val restarter = Restarter()

    @Suppress("DEPRECATION")
    @Deprecated(message = "Use LifecycleObservers instead (e.g. RxLifecycleObserver)")
    val viewRestarter = Restarter()

    /**
     * The handler is owned by destroyer, so it ends at onDestroy. Its queued callbacks are already
     * removed earlier, in onStop and onDetach.
     */
    protected val handler: DestroyableHandler = destroyer.own(DestroyableHandler())
    protected val loadingIndicator = LoadingIndicator()

    /**
     * This is set in onAttach and cleared in onDetach. getContext returns it, so the context!!
     * calls below throw outside that window.
     */
    private var activity: BaseActivity? = null
    private var loadingView: View? = null
    protected var toolbar: Toolbar? = null
    protected var appBar: AppBarLayout? = null

    private var dialogConfig: DialogConfig? = null
    private var dialogWindow: Dialog? = null

    protected val isBlockingActionInProgress: Boolean
        get() = activity?.isBlockingActionInProgress() ?: false

    /**
     * For example, a class named ConversationsFragment logs as "Conversations". A class without
     * the suffix keeps its full name.
     */
    protected open val screenName: String
        get() = javaClass.simpleName.removeSuffix("Fragment")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug("onCreate: $screenName (${LoggingUtils.serializeBundle(arguments)})")
        setHasOptionsMenu(true)
        // On start, this points the error handler at this view. On stop, it releases the handler
        // only if it still holds this view, so a view another screen has since claimed is left
        // alone.
        restarter.own(object : Restartable{

            override fun start() {
                errorHandler.baseView = view
            }

            override fun stop() {
                if (errorHandler.baseView == view) {
                    errorHandler.baseView = null
                }
            }
        })
        // viewRestarter is nested here so it starts and stops with the fragment. It is cleared
        // separately in onDestroyView.
        restarter.own(viewRestarter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logDebug("onAttach: $screenName")
        // Later calls cast to BaseActivity or forward to it, so any other host is rejected at
        // attach time.
        if (context !is BaseActivity) {
            throw ClassCastException("A BaseFragment can only be attached to a BaseActivity")
        }
        activity = context
    }

    override fun onDetach() {
        super.onDetach()
        logDebug("onDetach: $screenName")
        handler.removeAllCallbacks()
        activity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutResource, container, false)
    }

    /**
     * Subclasses fill the menu here. It receives either the toolbar's menu or the framework menu,
     * picked by the override below.
     */
    protected open fun onCreateOptionsMenu(menu: Menu) {
        // override this to set the menu of the tool bar
    }

    protected fun inflateView(@LayoutRes layout: Int): View {
        return layoutInflater.inflate(layout, view as ViewGroup, false)
    }

    /**
     * A fragment with its own toolbar builds into that toolbar's menu and ignores the one the
     * framework passes in.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        var usedMenu = menu
        toolbar?.menu?.let {
            usedMenu = it
        }
        createOptionsMenu(usedMenu)
    }

    /**
     * inflateMenu throws NotAttachedException when there is neither a toolbar nor an activity.
     * That case is swallowed and leaves the menu as it was.
     */
    private fun createOptionsMenu(menu: Menu) {
        try {
            onCreateOptionsMenu(menu)
        } catch (exception: NotAttachedException) {
            // unable to access the toolbar
        }
    }

    protected fun setToolbarNavigationIcon(@DrawableRes resourceId: Int) {
        toolbar?.setNavigationIcon(resourceId)
    }

    /**
     * The menu is cleared first so repeated builds do not stack items. Toolbar clicks are routed
     * to onOptionsItemSelected by hand, since this toolbar is not the activity's action bar.
     */
    protected fun inflateMenu(menu: Menu, @MenuRes menuResource: Int) {
        menu.clear()
        if (toolbar != null) {
            toolbar!!.inflateMenu(menuResource)
            toolbar!!.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        } else {
            activity?.inflateMenu(menu, menuResource) ?: throw NotAttachedException()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe casts mean layouts without these ids leave the fields null. The title, menu and
        // loading methods then fall back to the activity.
        toolbar = view.findViewById<View>(R.id.toolbar) as? Toolbar
        appBar = view.findViewById<View>(R.id.app_bar) as? AppBarLayout
        loadingView = view.findViewById(R.id.beekeeper_loading)

        toolbar?.apply {
            setBackgroundColor(toolbarBackgroundColor)
            titleColor = toolbarTitleColor
            subtitleColor = toolbarSubtitleColor
            iconColor = toolbarIconColor
            val menu = menu
            // The toolbar only exists once the view is created, so its menu is built here. The
            // framework callback may build it again later, which is why inflateMenu clears it
            // first.
            createOptionsMenu(menu)
        }
        appBar?.setBackgroundColor(toolbarBackgroundColor)
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart: $screenName")
        restarter.start()
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume: $screenName")
        glideField?.resumeRequests()
    }

    override fun onStop() {
        super.onStop()
        logInfo("onStop: $screenName")
        handler.removeAllCallbacks()
        restarter.stop()
    }

    /**
     * Fragment-scoped objects are destroyed first, then all restartables are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy: $screenName")
        destroyer.destroy()
        restarter.clear()
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away. dialogConfig is reset so that, on a
        // recreated view, the first updateDialogState call with the same config rebuilds the
        // window instead of returning early.
        dialogWindow?.dismiss()
        dialogConfig = null

        super.onDestroyView()
        viewDestroyer.destroy()
        viewRestarter.clear()
    }

    /**
     * This returns the attached BaseActivity, or null when detached, rather than the framework's
     * own host context.
     */
    override fun getContext(): Context? {
        return activity
    }

    open fun handleBackPressed(): Boolean {
        return false
    }

    protected fun setTitle(@StringRes resourceId: Int) {
        if (toolbar != null) {
            toolbar!!.setTitle(resourceId)
        } else if (activity != null) {
            activity!!.setTitle(resourceId)
        }
    }

    protected fun setTitle(title: CharSequence) {
        if (toolbar != null) {
            // Emoji wrapping is applied only on the toolbar path; the activity title gets the raw
            // text.
            toolbar!!.title = title.wrapEmojis(context!!)
        } else if (activity != null) {
            activity!!.title = title
        }
    }

    protected fun setSubtitle(subtitle: CharSequence) {
        if (toolbar != null) {
            toolbar!!.subtitle = subtitle.wrapEmojis(context!!)
        } else if (activity != null) {
            activity!!.setSubtitle(subtitle)
        }
    }

    protected fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    protected fun finish() {
        activity?.finish()
    }

    protected fun setResult(resultCode: Int) {
        activity?.setResult(resultCode)
    }

    protected fun setResult(resultCode: Int, data: Intent) {
        activity?.setResult(resultCode, data)
    }

    /**
     * Passing false simply delegates to hideLoading. Otherwise the layout's beekeeper_loading view
     * is preferred over the activity's indicator.
     */
    protected open fun showLoading(loading: Boolean = true) {
        if (!loading) {
            hideLoading()
        } else if (loadingView != null) {
            loadingView?.setVisible(true)
        } else {
            activity?.showLoading()
        }
    }

    protected fun hideLoading() {
        if (loadingView != null) {
            loadingView?.setVisible(false)
        } else {
            activity?.hideLoading()
        }
    }

    open fun showSnackbar(@StringRes messageId: Int) {
        if (view != null) {
            SnackbarUtil.show(view!!, messageId)
        } else {
            activity?.showSnackbar(messageId)
        }
    }

    open fun showSnackbar(message: CharSequence) {
        if (view != null) {
            SnackbarUtil.show(view!!, message)
        } else {
            activity?.showSnackbar(message)
        }
    }

    /**
     * Use this method to update your dialog state in [ch.beekeeper.sdk.ui.viewmodels.WithDialog]
     */
    open fun updateDialogState(dialogConfig: DialogConfig?, viewModel: WithDialog) {
        // do nothing if dialog unchanged
        if (dialogConfig == this.dialogConfig) return

        // and keep reference to dialog config
        this.dialogConfig = dialogConfig

        // always dismiss previous dialogs
        dialogWindow?.dismiss()

        // but recreate dialog only if a config is given
        if (dialogConfig == null) {
            // Example: config A shows a window, then null dismisses it and clears the reference
            // here. Passing A twice returns early and leaves the window showing.
            dialogWindow = null
            return
        }

        // This throws if the fragment is detached, so a dialog is only created while attached.
        val context = requireContext()
        dialogWindow = dialogConfig.createDialog(context, viewModel)
        // The window is kept even if it could not be shown, so the next change still dismisses it.
        dialogWindow?.showIfPossible()
    }

    protected fun setBlockingLoading(loading: Boolean) {
        activity?.setBlockingLoading(loading)
    }

    protected fun hideSoftKeyboard() {
        activity?.hideSoftKeyboard()
    }

    fun isViewCreated(): Boolean {
        return view != null
    }

    @CallSuper
    open fun handleEvent(event: BaseActivityEvent) {
        // Snackbar events are shown here, anchored to this fragment's view when there is one. All
        // other events are forwarded to the activity, which requires the fragment to be attached.
        when (event) {
            is BaseActivityEvent.ShowSnackbar -> {
                showSnackbar(message = event.message.localize(requireContext()))
            }
            else -> {
                (activity as BaseActivity).handleEvent(event)
            }
        }
    }
}
