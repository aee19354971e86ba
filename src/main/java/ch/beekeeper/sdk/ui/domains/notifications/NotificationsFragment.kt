/*
 * Shows the notifications list: the view model is set up in onCreate, and onViewCreated builds the
 * layout manager and adapter before wiring click events, endless scrolling and the state observer
 * to them. Each view state from the view model is rendered in full into the adapter items, the
 * footer spinner, progress bar, empty marker, loading spinner and dialog. Menu items and tab
 * reselection are handled here too, the latter by expanding the app bar and scrolling the list
 * back to the top.
 */
package ch.beekeeper.sdk.ui.domains.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class NotificationsFragment : BaseFragment(), TabReselectedListener {
    companion object {
        const val SCREEN_NAME = "Notifications"
        /**
         * Compared with the first visible position on tab reselect: position 5 scrolls smoothly,
         * position 40 jumps straight to the top.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 20
    }

    override val screenName: String get() = SCREEN_NAME

    /**
     * Both are assigned only in initViews, so reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var adapter: NotificationAdapter

    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val list by bindView<RecyclerView>(R.id.items_list)
    private val emptyMarker by bindView<View>(R.id.list_empty_marker)

    /**
     * Built on first access with this fragment as the ViewModelProvider owner; that first access
     * is the initialize call in onCreate.
     */
    private val viewModel: NotificationsViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_notifications)

        // The non-null assertions throw if the base fragment has no app bar or toolbar.
        lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))

        // Must come first, because the listener and observer setup below reads the adapter and
        // layoutManager it assigns.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {

        layoutManager = OverScrollLayoutManager(requireContext())
        adapter = NotificationAdapter(
            context = requireContext(),
            glide = glide,
            colors = colors
        )
        list.layoutManager = layoutManager
        list.bindScrollToStartOnNewItem(this, layoutManager, adapter)
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        // Each click is passed to the view model with only its notification id.
        adapter.userEvents.observe(this) { event ->
            when (event) {
                is NotificationAdapter.UserEvent.AvatarClicked ->
                    viewModel.onAvatarClicked(event.notificationId)
                is NotificationAdapter.UserEvent.NotificationClicked ->
                    viewModel.onNotificationClicked(event.notificationId)
            }
        }

        list.bindEndlessScrolling(this, layoutManager, viewModel)
    }

    private fun subscribeObservers() {
        // Every field of each state is applied, so a single emission fully describes the screen.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            adapter.items = state.notifications.data
            setFooterLoadingView(state.footerLoadingSpinnerVisible)
            progressBar.isInProgress = state.progressBarVisible
            emptyMarker.setVisible(state.emptyStateVisible)
            showLoading(state.loadingSpinnerVisible)
            updateDialogState(state.dialog.data, viewModel)
        }
        viewModel.events.observe(this, ::handleEvent)
    }

    /**
     * Inflated with the list as the layout parent but not attached to it; the adapter receives the
     * view as its footer.
     */
    private val showFooterRunnable = Runnable {
        adapter.footerView = layoutInflater.inflate(R.layout.loading_list_item, list, false)
    }

    /**
     * Showing is deferred through the handler, so hiding must also remove any pending post;
     * otherwise a queued runnable could set the footer again after it was cleared.
     */
    private fun setFooterLoadingView(isLoading: Boolean) {
        if (isLoading) {
            handler.post(showFooterRunnable)
        } else {
            handler.removeCallbacks(showFooterRunnable)
            adapter.footerView = null
        }
    }

    override val layoutResource: Int
        get() = R.layout.base_list_with_toolbar_fragment

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.notifications_fragment)
    }

    /**
     * Returns true for the two handled items; any other id falls through to the base
     * implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menubtn_mark_all_read -> {
            viewModel.onMarkAllAsReadButtonClicked()
            true
        }
        R.id.menubtn_notification_settings -> {
            viewModel.onNotificationSettingsButtonClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onTabReselected() {
        // Expands the app bar with animation, so the toolbar hidden while scrolling is visible
        // again.
        appBar?.setExpanded(true, true)
        // When there is no first visible position, nothing scrolls.
        layoutManager.getFirstVisiblePosition()?.let { position ->
            // Smooth scrolling only when close to the top; otherwise jump directly
            val smoothScroll = position < SMOOTH_SCROLL_THRESHOLD
            list.scrollToTop(smoothScroll)
        }
    }

    /**
     * Each build call returns a new fragment instance.
     */
    class Builder : FragmentBuilder<NotificationsFragment> {
        override fun build() = NotificationsFragment()
    }

}
