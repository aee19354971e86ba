/*
 * Shows a chat list whose RecyclerView, loading views, empty illustration and contextual action
 * toolbar are driven by a view model that each subclass supplies. When the view is created it
 * builds the views first, then sends adapter clicks and long presses and toolbar buttons to
 * view-model calls, and then observes the view model's state and one-off events, all tied to the
 * view lifecycle. Each state emission is rendered in full, and FAB visibility is passed on through
 * an optional listener. A mute-options event opens a dialog, and the chosen duration goes back to
 * the view model.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.adapters.InboxAdapter
import ch.beekeeper.features.chat.ui.inbox.events.InboxEvent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxViewModel
import ch.beekeeper.features.chat.ui.inbox.views.InboxActionToolbar
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewState
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.ConversationDialogs
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import io.reactivex.functions.Consumer
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.getHours

/**
 * Base class for fragments displaying items in a chat list.
 */
abstract class BaseInboxFragment : BaseFragment() {

    /**
     * These views are bound lazily by id from inbox_fragment, so they can only be read after the
     * view exists.
     */
    private val list: RecyclerView by bindView(R.id.items_list)
    private val loadingView: View by bindView(R.id.beekeeper_loading)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    protected val emptyState: Illustration by bindView(R.id.empty_state_illustration)

    /**
     * Gets the fabHidden flag on every rendered state; while it is null, nobody is told.
     */
    var fabHiddenChangeListener: ((Boolean) -> Unit)? = null

    override val layoutResource: Int = R.layout.inbox_fragment

    private lateinit var layoutManager: OverScrollLayoutManager
    /**
     * Nullable because it is built in initViews and replaced each time the view is created;
     * destroyer owns it.
     */
    private var actionToolbar: InboxActionToolbar? = null
    private lateinit var adapter: InboxAdapter
    protected abstract val viewModel: BaseInboxViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(ch.beekeeper.sdk.ui.R.string.title_private_messages)
        // appBar and toolbar must both be non-null at this point, otherwise this line throws.
        viewLifecycleOwner.lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))
        // The order matters: initViews creates the adapter, layout manager and action toolbar, and
        // the listener binding and observers then use them. Running those steps first would touch
        // uninitialized lateinit fields or a null toolbar.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // Destroys any toolbar left from an earlier view before building a new one, so a recreated
        // view ends up with a single toolbar.
        actionToolbar?.destroy()
        actionToolbar = InboxActionToolbar(activity as AppCompatActivity).ownedBy(destroyer)
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = InboxAdapter(colors, glide)
        list.adapter = adapter

        list.bindScrollToStartOnNewItem(viewLifecycleOwner, layoutManager, adapter)

        emptyState.setIconWithColor(R.drawable.illustration_inbox_empty_state, 4)
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(viewLifecycleOwner, Consumer { handleAdapterUserEvent(it) })
        actionToolbar!!.userEvents.observe(viewLifecycleOwner, Consumer { handleActionToolbarUserEvent(it) })
        // The view model is the endless-scroll target, and it shares the layout manager set up in
        // initViews.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel)
    }

    private fun handleAdapterUserEvent(event: InboxAdapter.UserEvent) {
        when (event) {
            is InboxAdapter.UserEvent.InboxItemClicked -> viewModel.onInboxItemClicked(event.chatId)
            is InboxAdapter.UserEvent.InboxItemLongPressed -> viewModel.onInboxItemLongPressed(event.chatId)
        }
    }

    /**
     * Each toolbar event maps to exactly one view-model call.
     */
    private fun handleActionToolbarUserEvent(event: InboxActionToolbar.UserEvent) {
        when (event) {
            InboxActionToolbar.UserEvent.ArchiveClicked -> viewModel.onArchiveButtonClicked()
            InboxActionToolbar.UserEvent.UnarchiveClicked -> viewModel.onUnarchiveButtonClicked()
            InboxActionToolbar.UserEvent.MuteClicked -> viewModel.onMuteButtonClicked()
            InboxActionToolbar.UserEvent.UnmuteClicked -> viewModel.onUnmuteClicked()
            InboxActionToolbar.UserEvent.MarkAsReadClicked -> viewModel.onMarkAsReadButtonClicked()
            InboxActionToolbar.UserEvent.MarkAsUnreadClicked -> viewModel.onMarkAsUnreadButtonClicked()
            InboxActionToolbar.UserEvent.ToolbarDisabled -> viewModel.onToolbarDisabled()
        }
    }

    private fun subscribeObservers() {
        // Both follow the view lifecycle, so a recreated view holds exactly one observer of each.
        viewModel.viewState.observe(viewLifecycleOwner, Consumer { renderViewState(it) })
        viewModel.events.observe(viewLifecycleOwner, Consumer(::handleEvent))
    }

    /**
     * Every field is rewritten on each emission, so the view shows only the latest state; toolbar
     * updates are skipped while actionToolbar is null.
     */
    private fun renderViewState(viewState: InboxViewState) {
        with(viewState) {
            progressBar.isInProgress = progressBarVisible
            loadingView.setVisible(loadingSpinnerVisible)
            emptyState.setVisible(emptyStateVisible)
            adapter.items = inboxItems.data
            actionToolbar?.actions = toolbarActions.data
            actionToolbar?.setTitle(actionToolbarTitle)
            fabHiddenChangeListener?.invoke(fabHidden)
        }
    }

    /**
     * Only ShowMuteOptions is handled here; every other event goes to the base handler.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is InboxEvent.ShowMuteOptions -> showMuteOptions()
            else -> super.handleEvent(event)
        }
    }

    /**
     * destroyer owns the subscription. If a choice has null hours or a null getHours result, it is
     * dropped and never reaches the view model.
     */
    private fun showMuteOptions() {
        ConversationDialogs.showNotificationSettingsDialog(context!!)
            .subscribe { conversation ->
                conversation.hours?.getHours()?.let { viewModel.onMuteOptionSelected(it) }
            }
            .ownedBy(destroyer)
    }

    override fun onStart() {
        super.onStart()
        // Tells the view model on every start, after the base start has run.
        viewModel.onStart()
    }

    /**
     * Does nothing unless isOperational holds. Otherwise it expands the app bar and then scrolls
     * only if a first visible position exists. For example, position 12 scrolls smoothly because
     * 12 < 20, while position 150 jumps straight to the top.
     */
    fun scrollToTop() {
        if (isOperational()) {
            appBar?.setExpanded(true, true)
            layoutManager.getFirstVisiblePosition()?.let {
                // Smooth scrolling only when close to the top
                list.scrollToTop(it < SMOOTH_SCROLL_THRESHOLD)
            }
        }
    }

    companion object {
        /**
         * A first visible position below this value scrolls smoothly; this value or above jumps.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 20
    }
}
