/*
 * Shows one stream's posts in a RecyclerView, optionally narrowed to a label, with a stream header
 * only when no label is set. onCreate wires the post iterator, the loading-indicator observer, the
 * adapter, restarters on posts and stream data, and two DataLoaders; onViewCreated then sets the
 * layout manager, the endless scrolling and the header. A single loadingIndicator is shared: it
 * switches between the full-screen loading state and a footer spinner, and it drives the empty
 * marker and the header progress bar. A realtime connection lives from attach to detach and gets
 * new channel credentials whenever the stream data changes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.domains.trackPostDeleted
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toStringList
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity
import ch.beekeeper.sdk.ui.adapters.PostAdapter
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.Completable
import kotterknife.bindView

class StreamFragment : BaseFragment() {

    companion object {
        /**
         * Request code that onActivityResult checks before it reads the moved-to stream name from
         * the result.
         */
        const val REQUEST_MOVE_POST = 1
        private const val ARG_STREAM_ID = "stream_id"
        private const val ARG_FILTER_LABEL = "filterLabel"

        /**
         * Passed as the threshold of the EndlessScrollListener that setupPostList creates.
         */
        private const val POST_FETCH_MORE_THRESHOLD = 10
        /**
         * scrollListToTop passes true to scrollToTop only when the first visible position is below
         * this value; position 3 passes true and position 10 passes false.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 4
    }

    override val layoutResource = R.layout.stream_fragment

    val streamId: Int by bindArgument(ARG_STREAM_ID)
    /**
     * An empty default means no filter, which also makes hasStreamHeader true.
     */
    internal val filterLabel: String by bindArgument(ARG_FILTER_LABEL, "")
    /**
     * These lazy controllers call context!!, so they must first be touched while the fragment is
     * attached; destroyer owns each of them.
     */
    internal val streamController by lazy {
        destroyer.own(StreamController(context!!))
    }
    internal val postController by lazy {
        destroyer.own(PostController(context!!))
    }
    private val translationController by lazy {
        destroyer.own(TranslationController(context!!))
    }

    internal val streamData: SingleItemData<StreamRealmModel> by lazy {
        streamController.getStream(streamId)
    }
    /**
     * The same list backs the adapter, the iterator, the empty marker and isEmpty checks, and it
     * is filtered by filterLabel.
     */
    internal val posts: ListData<Post> by lazy {
        postController.getPosts(streamId, filterLabel)
    }

    /**
     * Assigned in setupPostsAdapter during onCreate; the loading-indicator callback and
     * setupPostList both read it.
     */
    private lateinit var adapter: PostAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private val emptyMarker: View by bindView(R.id.stream_no_posts)
    private val list: RecyclerView by bindView(R.id.stream_list)
    /**
     * These header views are assigned only when hasStreamHeader is true, so updateHeader returns
     * early before touching them in the filtered case.
     */
    private lateinit var header: View
    private lateinit var infoView: View
    private lateinit var coverImageView: AvatarView
    private lateinit var descriptionView: TextView
    private lateinit var highlightedLabelsView: FlowLayout
    private lateinit var progressBar: ThemedSmoothProgressBar
    private val labelAdapter by lazy { PostLabelAdapter(context!!) }
    private var postsLoader: DataLoader? = null
    private var streamLoader: DataLoader? = null
    /**
     * Created only when the attached context is an Activity; while it is null, the ?. calls leave
     * it untouched.
     */
    private var streamChannelConnection: RealTimeUpdateConnection? = null
    private val hasStreamHeader get() = filterLabel.isEmpty()
    /**
     * Reads layoutManager, which setupPostList assigns in onViewCreated; a first visible position
     * of 4 counts as close and 5 does not.
     */
    internal val isCloseToTop get() = layoutManager.findFirstVisibleItemPosition() < 5

    /**
     * Pages through posts with postController and reports its progress through loadingIndicator.
     */
    private val postIterator: DataIterator by lazy {
        DataIteratorWithLoadingIndicator(postController, posts, loadingIndicator)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            streamChannelConnection = RealTimeUpdateConnection(context)
        }
    }

    override fun onDetach() {
        super.onDetach()
        streamChannelConnection?.destroy()
        streamChannelConnection = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postIterator.onError { error ->
            errorHandler.handle(error, R.string.error_failed_load_posts)
        }
        // The callback registered here uses adapter, which setupPostsAdapter assigns on the next
        // line.
        setupLoadingIndicatorAndEmptyMarker()
        setupPostsAdapter()
        // Any change to posts recomputes the empty marker.
        restarter.own(RestarterUtil.attach(posts) { updateEmptyMarker() })
        // Each stream data change refreshes the header and the realtime channel credentials.
        restarter.own(RestarterUtil.attach(streamData) {
            updateHeader()
            updateStreamChannelConnection()
        })
        // Refreshes the stream only when streamController.shouldUpdate allows it, and ties the
        // request to the shared loading indicator.
        streamLoader = restarter.own(DataLoader(context!!) {
            streamController.shouldUpdate(streamData).onTrue {
                streamController.update(streamData).bindLoadingIndicator(loadingIndicator).doOnError { error ->
                    // Only the first attempt reports the failure
                    if (it == 0) errorHandler.handle(error, R.string.error_failed_to_load_stream)
                }
            }
        })
        // Reloads only while the list is near the top, so the user's position further down is not
        // reset. A filtered list always reloads, and the plain stream asks shouldUpdate first;
        // otherwise the loader completes with no work.
        postsLoader = restarter.own(DataLoader(context!!) {
            if (isCloseToTop) {
                if (filterLabel.isNotEmpty()) {
                    loadPosts()
                } else {
                    postController.shouldUpdate(posts).onTrue {
                        loadPosts()
                    }
                }
            } else {
                Completable.complete()
            }
        })
    }

    /**
     * reset(true) restarts paging, and mergeWith runs the pending-post load alongside it, so the
     * indicator stays busy until both complete.
     */
    internal fun loadPosts() = postIterator.reset(true)
        .mergeWith(postController.loadPendingPosts(streamId))
        .bindLoadingIndicator(loadingIndicator)

    private fun updateStreamChannelConnection() {
        // Without a stream item or channel credentials, the connection keeps its current channel.
        streamData.item?.channelCredentials?.let { channelCredentials ->
            streamChannelConnection?.setChannelConfiguration(
                channelCredentials.channelName,
                channelCredentials.key
            )
        }
    }

    private fun setupLoadingIndicatorAndEmptyMarker() = restarter.own(
        RestarterUtil.attach(loadingIndicator.onChanged) {
            // While loading, an empty list shows the full loading state with no footer, and a
            // non-empty list keeps its rows and shows a spinner footer instead; when idle, both
            // are cleared.
            if (it) {
                if (posts.isEmpty()) {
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
    )

    private fun createLoadingView(): View {
        return layoutInflater.inflate(R.layout.loading_list_item, list, false)
    }

    private fun updateEmptyMarker() {
        // Hidden while loading, so the "no posts" marker does not show during the first fetch.
        emptyMarker.setVisible(posts.isEmpty() && !loadingIndicator.isInProgress)
    }

    private fun setupPostsAdapter() {
        // Both destroyer and restarter own the adapter.
        adapter = destroyer.own(restarter.own(
            PostAdapter(context!!, this, postController, translationController)
        ))
        adapter.setItems(posts)
        adapter.loadingIndicator = loadingIndicator
        // Published posts open their detail screen at the tapped image, with the comment action
        // when requested; unpublished ones open the pending-post menu.
        adapter.postClickListener = { post, imgNum, initCommentEdit ->
            if (post.isPublished) {
                StreamPostActivity.IntentBuilder(context!!, post.id)
                        .currentImage(imgNum)
                        .let {
                            if (initCommentEdit) {
                                it.initialAction(StreamPostActivity.InitialAction.COMMENT)
                            } else {
                                it
                            }
                        }
                        .startActivity(this)
            } else {
                showPendingPostDialog(post)
            }
        }
        adapter.markedLabel = filterLabel
    }

    private fun showPendingPostDialog(post: Post) {
        // Each entry checks post.isValid again when tapped, because the post may no longer be
        // valid once the menu is open.
        MenuDialogBuilder(context!!)
            .addEntry(R.string.btn_edit) { if (post.isValid) editPost(post) }
            .addEntry(R.string.btn_delete, MenuDialogBuilder.ItemStyle.DESTRUCTIVE) {
                if (post.isValid) showDeletePostDialog(post)
            }
            .showIfHasEntries()
    }

    private fun editPost(post: Post) {
        StreamPostEditorActivity.IntentBuilder(context!!, post.streamId)
                .post(post.id)
                .startActivity(this)
    }

    private fun showDeletePostDialog(post: Post) = AlertDialog.Builder(context!!)
        .setMessage(R.string.warning_delete_entry)
        .setPositiveButton(R.string.btn_yes) { _: DialogInterface, _: Int ->
            if (post.isValid) {
                // The deletion is tracked only after confirmation and only if the post is still
                // valid.
                analytics.trackPostDeleted(post)
                deletePost(post.id)
            }
        }
        .setNegativeButton(R.string.btn_no, null)
        .showIfPossible()

    private fun deletePost(postId: Int) {
        // Failures go to errorHandler, and destroyer disposes the subscription.
        postController.deletePost(postId)
                .bindBlocking(this)
                .subscribe({}, errorHandler::handle)
                .ownedBy(destroyer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPostList()
        setupStreamHeader()
    }

    private fun setupPostList() {
        layoutManager = NPALinearLayoutManager(context!!)
        list.layoutManager = layoutManager
        list.adapter = adapter
        // The adapter decides per position whether the divider below a row is hidden.
        list.addItemDividers(layoutManager.orientation, shouldHideDividerForPosition = { position ->
            adapter.shouldHideDivider(position)
        })
        // viewRestarter ties the endless scroll listener to the list, and destroyer owns the
        // listener itself.
        viewRestarter.own(RestarterUtil.attach(
                list,
                destroyer.own(EndlessScrollListener(postIterator, layoutManager, POST_FETCH_MORE_THRESHOLD))
        ))
    }

    private fun setupStreamHeader() {
        if (hasStreamHeader) {
            // Inflated against list for layout params but not attached; the adapter shows it as
            // the header row.
            header = layoutInflater.inflate(R.layout.stream_header, list, false)
            adapter.headerView = header

            infoView = header.findViewById(R.id.stream_header_info)
            coverImageView = header.findViewById(R.id.stream_image)
            descriptionView = header.findViewById(R.id.stream_description)
            highlightedLabelsView = header.findViewById(R.id.stream_highlighted_labels)
            progressBar = header.findViewById(R.id.progress_bar)

            coverImageView.setOnClickListener { showStreamDetails() }
            descriptionView.setOnClickListener { showStreamDetails() }

            labelAdapter.abbreviationViewClickListener = { showStreamDetails() }
            highlightedLabelsView.adapter = labelAdapter
            highlightedLabelsView.paddingHorizontal = dimen(R.dimen.label_spacing_horizontal)
            highlightedLabelsView.paddingVertical = dimen(R.dimen.label_spacing_vertical)
            highlightedLabelsView.singleLine = true

            // The header progress bar follows the same indicator as the list footer.
            destroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callbacks registered on postIterator once the view is gone.
        postIterator.clearCallbacks()
    }

    fun showStreamDetails() {
        // Opens stream details only while the fragment is resumed; at other times the tap is
        // ignored.
        if (isResumed) {
            StreamDetailsActivity.IntentBuilder(context!!, streamId)
                .startActivity(this)
        }
    }

    private fun updateHeader() {
        if (!hasStreamHeader) return
        streamData.item?.let { model ->
            descriptionView.text = model.description
            // An empty description hides the view instead of leaving a blank line.
            descriptionView.setVisible(model.description.isNotEmpty())

            val highlightedLabels = model.highlightedLabels.toStringList()
            labelAdapter.streamId = streamId
            labelAdapter.setLabels(highlightedLabels)
            highlightedLabelsView.setVisible(highlightedLabels.isNotEmpty())

            updateStreamImage()
        }
    }

    private fun updateStreamImage() {
        streamData.item?.let { model ->
            val url = model.coverImage?.url?.takeUnlessEmpty()
            coverImageView.setAvatarUrl(url, glide)
            coverImageView.setVisible(model.hasCoverImage())
        }
    }

    /**
     * Returns true only when a scroll was started: the fragment is resumed, the first visible
     * position is known, and it is above 0. Position 0 or an unknown position returns false.
     */
    fun scrollListToTop(): Boolean {
        if (isResumed) {
            return layoutManager.getFirstVisiblePosition()?.let { position ->
                (position > 0).also {
                    if (it) {
                        list.scrollToTop(position < SMOOTH_SCROLL_THRESHOLD)
                    }
                }
            } ?: false
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Marks the stream as read on every start; errors are ignored, and destroyer disposes the
        // subscription.
        streamController.markStreamAsRead(streamId)
                .subscribe({}, {})
                .ownedBy(destroyer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_MOVE_POST) {
                // The !! throws if an OK result for this request lacks the stream-name extra.
                val name = data.getStringExtra("ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName")!!
                showSnackbar(
                        StringFormatter.format(getString(R.string.message_move_post_success_snack_bar_msg), name)
                )
            }
        }
    }

    /**
     * Requires a stream id and adds an optional filter label; build hands this same Bundle to the
     * new fragment as its arguments.
     */
    class Builder(streamId: Int) : FragmentBuilder<StreamFragment> {

        private val arguments = Bundle().apply {
            putInt(ARG_STREAM_ID, streamId)
        }

        fun filterLabel(filterLabel: String): Builder = apply {
            arguments.putString(ARG_FILTER_LABEL, filterLabel)
        }

        override fun build(): StreamFragment {
            return StreamFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }
}
