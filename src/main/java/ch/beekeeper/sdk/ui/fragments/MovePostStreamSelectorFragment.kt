/*
 * Lets the user pick a destination stream for an existing post and then moves the post there.
 * Candidate streams come from a PostController and appear in a selectable list. The current choice
 * lives in a view model, and each change updates the row highlight and the confirm menu item.
 * Confirming calls movePost, returns the chosen stream's name to the caller and closes the screen.
 * A failed move shows a snackbar and keeps the screen open.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.trackPostMoved
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.MovePostStreamSelectorViewModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotterknife.bindView

class MovePostStreamSelectorFragment : BaseFragment() {

    private val streamsList: RecyclerView by bindView(R.id.streams_list)
    private val adminSubHeader: TextView by bindView(R.id.sub_header_admin_text)

    private val viewModelPost: MovePostStreamSelectorViewModel by bindViewModelOf(MovePostStreamSelectorViewModel::class.java)
    private val postId: Int by bindArgument(ARG_POST_ID)
    /**
     * Defaults to false when the argument is absent; it only controls whether the admin sub-header
     * is shown.
     */
    private val isAdminAction: Boolean by bindArgument(ARG_IS_ADMIN_ACTION, false)

    private lateinit var adapter: StreamSelectionAdapter
    /**
     * Created on first use and owned by destroyer so it is released with the fragment; the
     * context!! means first access must happen while attached.
     */
    private val postController: PostController by lazy {
        destroyer.own(PostController(context!!))
    }
    /**
     * Lazily fetched for postId and handed to the adapter in onCreate, so the list has data before
     * the view exists.
     */
    private val streams: ListData<StreamRealmModel> by lazy {
        postController.getMoveDestinationsForPost(postId)
    }
    private val postData: SingleItemData<Post> by lazy {
        postController.getPost(postId)
    }

    override val layoutResource = R.layout.move_post_stream_selector_fragment

    /**
     * Read from the view model on every access, so it reflects the latest click and survives
     * recreation of the fragment.
     */
    private val selectedStream: StreamRealmModel?
        get() = viewModelPost.selectedStream.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = restarter.own(StreamSelectionAdapter(context!!, glide, false, false))
        adapter.setItems(streams)
        adapter.setStreamClickedListener { stream -> viewModelPost.selectedStream.value = stream }

        // Every load after the first one is silent
        restarter.own(DataLoader(context!!) { count: Int -> loadMovePostDestinationStreams(count > 0) })
        // Changes to either the stream list or the loader state re-run updateLoading.
        restarter.own(RestarterUtil.attach(streams) { updateLoading() })
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoading() })

        // Each selection change re-highlights the row and rebuilds the menu, which shows or hides
        // the confirm button.
        viewModelPost.selectedStream.observe(this, Observer { stream ->
            adapter.setSelectedStreamId(stream?.id)
            invalidateOptionsMenu()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.move_post_to_stream_fragment)
        val title = menu.findItem(R.id.menubtn_confirm_move_post_to_stream)
        // Confirm stays hidden until a stream is chosen, so confirming normally happens with a
        // non-null selection.
        title.isVisible = selectedStream != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_confirm_move_post_to_stream -> {
                onConfirmMovePostButtonClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onConfirmMovePostButtonClicked() {
        // A detached copy is taken before moving and later passed to analytics; if the post is
        // unavailable the screen simply closes without moving anything.
        val post = postData.item?.detachFromRealm() ?: run {
            finish()
            return
        }

        // With no selected stream id, nothing is sent and the screen stays as it is.
        selectedStream?.id?.let { streamId ->
            postController.movePost(postId, streamId)
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        val resultIntent = Intent().apply {
                            putExtra(
                                "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName",
                                selectedStream!!.name
                            )
                        }
                        // The caller receives RESULT_OK plus the destination stream name under the
                        // extra key above.
                        setResult(Activity.RESULT_OK, resultIntent)
                        analytics.trackPostMoved(post)
                        finish()
                    },
                    Consumer { error ->
                        hideLoading()
                        // The screen stays open, so the user can retry or choose another stream.
                        showSnackbar(R.string.error_moving_post_failed)
                        logException(error)
                    }
                ).ownedBy(destroyer)
        }
    }

    /**
     * Refreshes only when shouldUpdate says the cached list needs it. The update result is
     * discarded, and loadingIndicator tracks progress. Errors go to errorHandler only when the
     * load is not silent.
     */
    private fun loadMovePostDestinationStreams(silent: Boolean): Completable {
        return postController.shouldUpdate(streams).onTrue {
            postController.update(streams)
                .ignoreElement()
                .bindLoadingIndicator(loadingIndicator)
                .doOnError { error ->
                    if (!silent) {
                        errorHandler.handle(
                            error,
                            R.string.error_fetching_destination_streams_failed
                        )
                    }
                }
        }
    }

    /**
     * The spinner shows only while loading with an empty list. For example, a refresh with 3
     * cached streams calls hideLoading, so background reloads stay invisible.
     */
    private fun updateLoading() {
        if (loadingIndicator.isInProgress && streams.isEmpty()) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = NPALinearLayoutManager(context!!)
        streamsList.layoutManager = layoutManager
        streamsList.addItemDividers(layoutManager.orientation)
        // The adapter was built in onCreate, so it already holds the streams and any selection
        // when it is attached here.
        streamsList.adapter = adapter

        adminSubHeader.setVisible(isAdminAction)
    }

    /**
     * The post id is required at construction; the admin flag is optional and chainable.
     */
    class Builder(postId: Int) : FragmentBuilder<MovePostStreamSelectorFragment> {
        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_POST_ID, postId)
        }

        fun isAdminAction(isAdminAction: Boolean): Builder {
            arguments.putBoolean(ARG_IS_ADMIN_ACTION, isAdminAction)
            return this
        }

        override fun build(): MovePostStreamSelectorFragment {
            return MovePostStreamSelectorFragment().apply {
                arguments = this@Builder.arguments
            }
        }
    }

    companion object {
        /**
         * Only the Builder writes these keys, and the bound arguments above read them.
         */
        private const val ARG_POST_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.postId"
        private const val ARG_IS_ADMIN_ACTION = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.isAdminAction"
    }

}
