/*
 * Shows a Realm-backed list of `T` in a `RecyclerView` with paged loading, a progress bar, a
 * loading footer, an empty marker and an optional fast scroller; subclasses supply the items,
 * adapter and controller. `onCreate` builds the adapter, binds it to `items`, and registers
 * listeners and data loading. `onViewCreated` then adds the layout manager, progress bar, endless
 * scroll listener and loading-view observers. That order matters: the adapter must exist before
 * the view is set up, and `layoutManager` must be set before any visibility check runs.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ListDataAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.customviews.FastScroller
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmObject

import kotterknife.bindView

abstract class BaseListFragment<T: RealmObject>: BaseFragment() {

    companion object {
        /**
         * Passed to `EndlessScrollListener` as its fetch-more threshold.
         */
        private const val FETCH_MORE_THRESHOLD = 10
    }

    override val layoutResource: Int = R.layout.base_list_fragment
    private lateinit var adapter: ListDataAdapter<T>
    protected lateinit var layoutManager: LinearLayoutManager
    /**
     * Zero means load errors are never reported to `errorHandler`.
     */
    protected open val loadingErrorStringResource: Int = 0
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    protected val list: RecyclerView by bindView(R.id.items_list)

    protected abstract fun createItems(): ListData<T>
    protected abstract fun createAdapter(): ListDataAdapter<T>
    protected abstract fun createController(): BaseController

    /**
     * Built on first use and owned by `destroyer`; `iterator` is its first user.
     */
    private val controller: BaseController by lazy { destroyer.own(createController()) }

    protected val items: ListData<T> by lazy { createItems() }
    /**
     * Pages through `items` via the controller and reports progress to `loadingIndicator`, which
     * drives the loading views.
     */
    protected val iterator: DataIterator by lazy {
        DataIteratorWithLoadingIndicator(controller, items, loadingIndicator)
    }

    protected open val emptyMarker: View by bindView(R.id.list_empty_marker)
    /**
     * Must first be read after the view exists, because the lazy value is kept even when it is
     * null.
     */
    internal val fastScroller: FastScroller? by lazy { createFastScroller() }

    open protected fun setupAdapter() {}
    open protected fun setupClickListeners() {}

    /**
     * `?:` binds tighter than `==`, so a null position counts as the top: null gives true, 3 gives
     * false.
     */
    internal fun isListTopVisible(): Boolean  = layoutManager.firstVisiblePosition ?: 0 == 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = restarter.own(createAdapter())
        adapter.setItems(items)

        // On every change to `items`, refreshes the empty marker and the fast scroller. The
        // visibility update is posted, so it runs on a later pass of the message loop.
        restarter.own(RestarterUtil.attach(items) {
            updateEmptyMarker()
            fastScroller?.let {
                handler.post { it.setVisible(shouldShowFastScroller()) }
                it.updateBubbleHandlePosition()
            }
        })

        setupAdapter()

        setupClickListeners()
        setupDataLoading()
    }

    private fun setupLoadingIndicator() {
        viewRestarter.own(RestarterUtil.attach(loadingIndicator.onChanged) {
            updateLoadingViews()
        })

        viewRestarter.own(RestarterUtil.attach(items) {
            updateLoadingViews()
        })
    }

    /**
     * In progress with no items shows the full progress bar; in progress with items shows a
     * loading row as the footer instead; otherwise both are cleared.
     */
    private fun updateLoadingViews() {
        if (loadingIndicator.isInProgress) {
            if (items.isEmpty()) {
                showLoading()
                adapter.footerView = null
            } else {
                hideLoading()
                adapter.footerView = createLoadingView()
            }
        } else {
            adapter.footerView = null
            hideLoading()
        }

        updateEmptyMarker()
    }

    private fun createLoadingView(): View = layoutInflater.inflate(R.layout.loading_list_item, list, false)

    internal fun updateEmptyMarker() {
        // `items` listeners registered in `onCreate` can fire while no view exists, when
        // `emptyMarker` cannot be used.
        if (isViewCreated()) {
            emptyMarker.setVisible(items.isEmpty() && !loadingIndicator.isInProgress)
        }
    }

    private fun setupDataLoading() {
        // When the list is scrolled away from its top, the reload is skipped with an
        // already-completed `Completable`. Otherwise `shouldUpdate` decides, through `onTrue`,
        // whether `iterator.reset()` runs.
        restarter.own(DataLoader(
                context!!) { retryCount ->
            // Loading errors are only reported on the first attempt
            if (isListTopVisible()) shouldUpdate().onTrue { iterator.reset().doOnError { error -> if (retryCount == 0 && loadingErrorStringResource != 0) errorHandler.handle(error, loadingErrorStringResource) } } else Completable.complete()
        })
    }

    /**
     * By default, asks the controller whether the current items need refreshing.
     */
    protected open fun shouldUpdate(): Single<Boolean> = controller.shouldUpdate(items)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new layout manager is made for each view; until this runs, the `lateinit` field throws
        // when read.
        layoutManager = NPALinearLayoutManager(context!!)
        list.layoutManager = layoutManager
        list.adapter = adapter

        destroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))

        val listener = destroyer.own(
                EndlessScrollListener(iterator, layoutManager, FETCH_MORE_THRESHOLD))

        // The attachment is owned by `viewRestarter`, so it follows the view's lifecycle, while
        // the listener itself is owned by `destroyer`.
        viewRestarter.own(RestarterUtil.attach(list, listener))

        setupLoadingIndicator()
    }

    /**
     * Starts hidden and replaces the list's own scrollbar; the bubble follows the adapter's
     * alphabet flag only when the adapter is `FastScroller.Alphabetical`.
     */
    private fun createFastScroller(): FastScroller? {
        val fastScroller = view?.findViewById<FastScroller>(R.id.fast_scroller)

        if (fastScroller != null) {
            fastScroller.setVisible(false)
            fastScroller.recyclerView = list

            fastScroller.setBubbleColors(colors.link,
                    color(R.color.text_low_emphasis_on_dark_background))
            fastScroller.handleColor = colors.link

            if (adapter is FastScroller.Alphabetical) {
                fastScroller.isShowBubble = (adapter as FastScroller.Alphabetical).isShowAlphabet
            }

            list.isVerticalScrollBarEnabled = false
        }

        return fastScroller
    }

    internal fun shouldShowFastScroller(): Boolean {
        val first = layoutManager.firstVisiblePosition ?: return false
        val last = layoutManager.lastVisiblePosition ?: return false

        // Hidden when every row fits: first 0, last 9 and `itemCount` 10 gives false; last 5 gives
        // true.
        return !(first == 0 && last >= adapter.itemCount - 1)
    }
}
