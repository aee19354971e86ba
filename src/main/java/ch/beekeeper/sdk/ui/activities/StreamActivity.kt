/*
 * Hosts a StreamFragment for one stream, optionally filtered by a label, and keeps the title and
 * floating action button in step with the stream record loaded through StreamController. The
 * nested IntentBuilder writes the extras that bindExtra reads back, and it sets single-top so that
 * a relaunch reaches onNewIntent. onNewIntent then decides whether to stack a new instance,
 * replace this one or reuse it. In onCreate a change listener waits until the stream is loaded,
 * then removes itself and opens the post composer if the launch asked for it.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.fragments.StreamFragment
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.realm.OrderedCollectionChangeSet
import kotterknife.bindView

class StreamActivity : BaseFragmentActivity<StreamFragment>() {

    companion object {
        val transitionIn = R.anim.slide_in_right

        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.activities.StreamActivity.streamId"
        private const val EXTRA_FILTER_LABEL = "ch.beekeeper.sdk.ui.activities.StreamActivity.filterLabel"
        private const val EXTRA_OPEN_POST_COMPOSER = "ch.beekeeper.sdk.ui.activities.StreamActivity.openPostComposer"
    }

    override val layoutResource: Int = R.layout.stream_activity
    override val transitionOut = R.anim.slide_out_right

    /**
     * No default is given, so every launch intent must carry the stream id.
     */
    private val streamId by bindExtra<Int>(EXTRA_STREAM_ID)
    private val filterLabel by bindExtra(EXTRA_FILTER_LABEL, "")
    private val openPostComposerWhenReady by bindExtra(EXTRA_OPEN_POST_COMPOSER, false)

    private val streamController by lazy { destroyer.own(StreamController(context)) }
    private val streamData by lazy { streamController.getStream(streamId) }
    /**
     * Kept in a field so the same instance is passed to both addChangeListener and
     * removeChangeListener; a fresh lambda would not match the one that was added.
     */
    private val streamDataListener: (c: OrderedCollectionChangeSet?) -> Unit = { onStreamDataChanged() }

    private val floatingActionButton by bindView<ThemedFloatingActionButton>(R.id.floating_action_button)

    override fun buildFragment() = StreamFragment.Builder(streamId)
        .filterLabel(filterLabel)
        .build()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Without a stream id extra there is nothing to compare, so the new intent is ignored.
        val newStreamId = intent.extras?.getInt(EXTRA_STREAM_ID) ?: return
        val newFilterLabel = intent.extras?.getString(EXTRA_FILTER_LABEL) ?: ""
        val newOpenPostComposerWhenReady = intent.extras?.getBoolean(EXTRA_OPEN_POST_COMPOSER) ?: false

        // For the same stream: unfiltered to "news" stacks a filtered copy, "news" to "events"
        // replaces this instance, and an identical label (or both empty) only opens the composer
        // if requested.
        if (newStreamId == streamId) {
            when {
                // Open the stream filtered by label on top of the unfiltered stream
                filterLabel.isEmpty() && newFilterLabel.isNotEmpty() -> {
                    intent.flags = 0  // Drop single-top so a new instance is created
                    startActivity(intent)
                }

                // Launch the same stream filtered by another label
                filterLabel.isNotEmpty() && filterLabel != newFilterLabel -> {
                    finish()
                    startActivity(intent)
                }

                newOpenPostComposerWhenReady -> {
                    openPostComposer()
                }
            }

        } else {
            // A different stream always replaces this instance rather than stacking on it.
            finish()
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback refreshes both the title and the floating action button, and restarter owns
        // the attachment.
        restarter.own(RestarterUtil.attach(streamData) {
            updateTitle()
            updateFloatingActionButton()
        })

        streamData.addChangeListener(streamDataListener)
        // Removal is also registered with destroyer, because the listener stays attached if the
        // stream never finishes loading.
        destroyer.own(fun() { streamData.removeChangeListener(streamDataListener) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Filtered views get no options menu; returning false keeps the menu hidden.
        if (filterLabel.isNotEmpty()) {
            return false
        }

        inflateMenu(menu, when (preferences.featureFlags.isExternalSearchEnabled()) {
            true -> R.menu.stream_wrapper_fragment_with_search
            else -> R.menu.stream_wrapper_fragment
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // let { true } runs the action and then reports the item as handled.
        R.id.menubtn_stream_details -> showStreamDetails().let { true }
        R.id.menubtn_search -> openSearch().let { true }
        else -> super.onOptionsItemSelected(item)
    }

    private fun updateTitle() {
        // The label takes precedence over the stream name, and the generic title is used while no
        // item is loaded.
        title = when {
            filterLabel.isNotEmpty() -> StringFormatter.format(getString(R.string.title_stream_filtered_by_label), filterLabel)
            streamData.hasItem() -> streamData.item?.name
            else -> getText(R.string.title_streams)
        }
    }

    private fun updateFloatingActionButton() {
        // The plus icon shows only for writable, unfiltered streams. The click listener is set in
        // every case, but openPostComposer checks write access again.
        if (streamData.item?.self?.canWrite() == true && filterLabel.isEmpty()) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            floatingActionButton.clear()
        }
        floatingActionButton.setOnClickListener { openPostComposer() }
    }

    private fun onStreamDataChanged() {
        // The listener detaches on the first change where the item exists and is loaded, so the
        // composer opens at most once per creation.
        if (streamData.hasItem() && streamData.isLoaded()) {
            streamData.removeChangeListener(streamDataListener)
            // Skipping recreated activities keeps a configuration change from opening the composer
            // a second time.
            if (!isRecreated && openPostComposerWhenReady) {
                openPostComposer()
            }
        }
    }

    private fun openPostComposer() {
        // This uses the loaded item's id, which shadows the streamId field; nothing happens before
        // the item loads or when the user cannot write.
        streamData.item?.id?.let { streamId ->
            if (streamData.item?.self?.canWrite() == true) {
                StreamPostEditorActivity.IntentBuilder(context, streamId)
                    .startActivity(this)
            }
        }
    }

    private fun showStreamDetails() {
        StreamDetailsActivity.IntentBuilder(context, streamId)
            .startActivity(this)
    }

    private fun openSearch() {
        LinkHandler.handle(context, UrlRepository.searchUrl(UrlRepository.SearchScope.POST))
    }

    class IntentBuilder(context: Context, streamId: Int) : ActivityIntentBuilder(context, StreamActivity::class.java) {

        init {
            // Single-top makes a launch that targets an instance already on top go through
            // onNewIntent instead of creating a new activity.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }

        fun filterLabel(filterLabel: String) = apply {
            intent.putExtra(EXTRA_FILTER_LABEL, filterLabel)
        }

        fun openPostComposer(openPostComposer: Boolean) = apply {
            intent.putExtra(EXTRA_OPEN_POST_COMPOSER, openPostComposer)
        }

    }

}
