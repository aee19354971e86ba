/*
 * Shows a list of streams and reports the id of the one the user picks through OnSelectListener.
 * Builder arguments set the title, badge and chevron display, and whether read-only streams are
 * left out, which decides whether StreamController's writableStreams or streams feeds the adapter.
 * A DataLoader calls loadStreams, which refreshes the list only when the controller says an update
 * is due and drives the shared loadingIndicator. Callbacks on the stream list and on that
 * indicator switch the progress display, and onCreate must build the adapter before onViewCreated
 * attaches it to the RecyclerView.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.trackStreamPickerCanceled
import ch.beekeeper.sdk.core.analytics.domains.trackStreamPickerOpened
import ch.beekeeper.sdk.core.analytics.domains.trackStreamPickerStreamSelected
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import io.reactivex.Completable

import kotterknife.bindView

class StreamSelectorFragment : BaseFragment() {

    private val progressView: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val streamsList: RecyclerView by bindView(R.id.streams_list)
    private val title: String? by bindOptionalArgument(ARG_TITLE)
    private val showBadges: Boolean by bindArgument(ARG_SHOW_BADGES, false)
    private val showChevrons: Boolean by bindArgument(ARG_SHOW_CHEVRONS, false)
    private val excludeReadonly: Boolean by bindArgument(ARG_EXCLUDE_READONLY, false)

    private lateinit var streamsLoader: DataLoader

    /**
     * Lazy, so context is read on first use rather than at construction; the controller is handed
     * to the destroyer to own.
     */
    internal val streamController: StreamController by lazy { destroyer.own(StreamController(context!!)) }
    /**
     * Chosen once on first access from the exclude_readonly argument; changing the argument later
     * has no effect on an already-read list.
     */
    internal val streams: ListData<StreamRealmModel> by lazy { if (excludeReadonly) streamController.writableStreams else streamController.streams }

    private lateinit var adapter: StreamSelectionAdapter

    override val screenName get() = SCREEN_NAME

    override val layoutResource = R.layout.stream_selector_fragment

    var onSelectListener: OnSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is owned by the restarter; context!! throws if the fragment is not attached
        // yet.
        adapter = restarter.own(StreamSelectionAdapter(context!!, glide, showBadges, showChevrons))
        adapter.setItems(streams)
        adapter.setStreamClickedListener { selectStreamAndClose(it.id) }

        setupStreamsLoading()

        // Runs each time the stream list reports a change, so the single-stream shortcut can fire
        // on every change that leaves exactly one item.
        restarter.own(RestarterUtil.attach(streams) {
            updateLoading()

            // Auto-select if only one stream is available
            if (streams.count == 1) selectStreamAndClose(streams[0].id)
        })
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) {
            updateLoading()
        })

        if (shouldTrack()) analytics.trackStreamPickerOpened()
    }

    fun reloadStreams() {
        streamsLoader.load()
    }

    private fun setupStreamsLoading() {
        // The loader passes an Int, and any value above 0 makes the load silent: 0 leads to errors
        // being shown, 1 or more suppresses them.
        streamsLoader = DataLoader(context!!, { loadStreams(silent = it > 0) })
        restarter.own(streamsLoader)
    }

    private fun updateLoading() {
        // The spinner appears only while loading with nothing yet to display; a refresh of a
        // non-empty list stays quiet.
        if (loadingIndicator.isInProgress && streams.isEmpty()) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun selectStreamAndClose(streamId: Int) {
        if (shouldTrack()) analytics.trackStreamPickerStreamSelected()
        // Only the id is reported; with no listener set, a selection does nothing beyond the
        // analytics event.
        onSelectListener?.onStreamSelected(streamId)
    }

    override fun handleBackPressed(): Boolean {
        if (shouldTrack()) analytics.trackStreamPickerCanceled()
        return super.handleBackPressed()
    }

    /**
     * Analytics events are sent only when badges are shown.
     */
    private fun shouldTrack() = showBadges

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
        attachLoadingIndicator()
        streamsList.apply {
            val layoutManager = NPALinearLayoutManager(context!!)
            setLayoutManager(layoutManager)
            addItemDividers(layoutManager.orientation)
            adapter = this@StreamSelectorFragment.adapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.stream_selector_fragment)

        // The search button is shown only when the external search feature flag is enabled.
        menu.findItem(R.id.menubtn_search).isVisible = preferences.featureFlags.isExternalSearchEnabled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menubtn_search -> {
            openSearch()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun openSearch() {
        LinkHandler.handle(context!!, UrlRepository.searchUrl(UrlRepository.SearchScope.POST))
    }

    private fun updateTitle() {
        val title = title
        // A null or empty title hides the app bar; appBar!! throws if the fragment has none.
        if (title.isNullOrEmpty()) {
            appBar!!.setVisible(false)
        } else {
            appBar!!.setVisible(true)
            setTitle(title)
        }
    }

    /**
     * The returned handle is owned by the destroyer, which ties the progress bar's binding to the
     * fragment's lifetime.
     */
    private fun attachLoadingIndicator(): Destroyable =
        destroyer.own(
            progressView.attachLoadingIndicator(loadingIndicator)
        )

    private fun loadStreams(silent: Boolean): Completable {
        // ignoreElement drops the updated result so the loader receives a Completable that only
        // signals completion or failure.
        return streamController.shouldUpdate(streams).onTrue {
            streamController.update(streams).ignoreElement()
                    .bindLoadingIndicator(loadingIndicator)
                    .doOnError {
                        // Silent loads skip the error handler, but doOnError does not consume the
                        // error, so it still reaches the DataLoader.
                        if (silent) return@doOnError

                        errorHandler.handle(it, R.string.error_failed_to_load_streams)
                    }
        }
    }

    fun scrollListToTop() {
        // Skipped unless resumed, so the list is only scrolled while the fragment is in the
        // foreground.
        if (!isResumed) return
        streamsList.scrollToTop(true)
    }

    interface OnSelectListener {
        fun onStreamSelected(streamId: Int)
    }

    /**
     * Collects arguments into a Bundle; any flag left unset reads as false through the defaults
     * given to bindArgument.
     */
    class Builder : FragmentBuilder<StreamSelectorFragment> {
        private val arguments = Bundle()

        fun title(title: String) = apply {
            arguments.putString(ARG_TITLE, title)
        }

        fun showBadges(showBadges: Boolean) = apply {
            arguments.putBoolean(ARG_SHOW_BADGES, showBadges)
        }

        fun showChevrons(showChevrons: Boolean) = apply {
            arguments.putBoolean(ARG_SHOW_CHEVRONS, showChevrons)
        }

        fun excludeReadonly(excludeReadonly: Boolean) = apply {
            arguments.putBoolean(ARG_EXCLUDE_READONLY, excludeReadonly)
        }

        override fun build() = StreamSelectorFragment().also { it.arguments = arguments }
    }

    companion object {
        /**
         * Returned by screenName as this screen's analytics name.
         */
        const val SCREEN_NAME = "StreamList"

        private const val ARG_TITLE = "title"
        private const val ARG_SHOW_BADGES = "show_badges"
        private const val ARG_SHOW_CHEVRONS = "show_chevrons"
        private const val ARG_EXCLUDE_READONLY = "exclude_readonly"
    }
}
