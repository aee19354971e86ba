/*
 * Turns a list of posts into recycler rows, picking a published or a pending post view for each
 * item and binding its data and click handlers through PostViewHolder. The adapter hands one
 * gallery-index map, keyed by post id, to every view it creates, and the holder seeds each id's
 * starting index on its first bind. A like click records an analytics event and calls
 * postController.likePost, and the subscription is tied to destroyer, as is each action dialog.
 * Both loadingIndicator and markedLabel must be set before rows bind or are clicked.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackPostLiked
import ch.beekeeper.sdk.core.analytics.domains.trackPostUnliked
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.PendingPostView
import ch.beekeeper.sdk.ui.customviews.PostPreviewView
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.dialogs.StreamFragmentPostActionListDialog
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class PostAdapter(
    internal val context: Context,
    internal val baseFragment: BaseFragment,
    internal val postController: PostController,
    private val translationController: TranslationController
) : ListDataAdapter<Post>(), Destroyable {

    companion object {
        /**
         * View type numbers that getItemViewHolder uses to choose between the published and the
         * pending view.
         */
        private const val TYPE_PUBLISHED = 1
        private const val TYPE_PENDING = 2
    }

    /**
     * Filled by the injection in init, so these are ready before any binding.
     */
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var errorHandler: ErrorHandler
    /**
     * Has no default value, so a like or action click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingIndicator: LoadingIndicator
    /**
     * The Int is the post's current gallery index; the Boolean is true only from the comment
     * button.
     */
    var postClickListener: ((post: Post, page: Int, openSoftKeyboard: Boolean) -> Unit)? = null
    /**
     * Must be non-null whenever a holder binds or clears, because setPost unwraps it with !!, even
     * for a null post.
     */
    var markedLabel: String? = null

    internal val destroyer = Destroyer()
    /**
     * Maps post id to gallery index. Nothing here removes entries, so an id keeps its value across
     * rebinds and recycling.
     */
    internal val currentImageMap = mutableMapOf<Int, Int>()

    override fun isScrollOnInsertion() = true

    init {
        provideUIComponent(context).inject(this)
        // Ids come from getItemIdAt, so invalid posts still get distinct values.
        setHasStableIds(true)
    }

    override fun getItemItemViewType(position: Int): Int =
        if (getItemAt(position).isPublished) TYPE_PUBLISHED else TYPE_PENDING

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val postView = if (viewType == TYPE_PUBLISHED) {
            PostPreviewView(context, translationController, baseFragment.glide)
        } else {
            PendingPostView(context, translationController, baseFragment.glide)
        }.apply {
            setCurrentImageMap(this@PostAdapter.currentImageMap)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return PostViewHolder(postView)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = getItemAt(position)

        // The cast holds because getItemViewHolder only ever returns PostViewHolder.
        with(holder as PostViewHolder) {
            setPost(
                post = post,
                isFirstStickyPost = getFirstStickyPosition() == position,
                isFirstNonStickyPost = getFirstNonStickyPosition() == position,
            )
        }
    }

    // Invalid posts get negative ids that cannot clash with real post ids.
    override fun getItemIdAt(position: Int): Long =
        getItemAt(position).let { item -> if (item.isValid) item.id.toLong() else (-position - 2).toLong() }

    /**
     * Looks at the row after this index, so the divider above the first sticky post or the first
     * non-sticky post is hidden.
     */
    fun shouldHideDivider(index: Int): Boolean {
        val position = getPositionWithoutHeader(index) + 1
        return position == getFirstStickyPosition() || position == getFirstNonStickyPosition()
    }

    /**
     * Gives -1 when no post is sticky and null when there are no items.
     */
    private fun getFirstStickyPosition(): Int? {
        return items?.indexOfFirst { it.isSticky }
    }

    private fun getFirstNonStickyPosition(): Int? {
        // With no sticky posts this is -1, so no row is treated as the start of the non-sticky
        // group. For example, [sticky, normal] gives 1 and [normal, normal] gives -1.
        return if (getFirstStickyPosition() == -1) -1 else items?.indexOfFirst { !it.isSticky }
    }

    override fun destroy() {
        destroyer.destroy()
    }

    inner class PostViewHolder(private val postView: PostView) : RecyclerView.ViewHolder(postView),
        ClearableViewHolder {
        override fun clear() {
            postView.onRecycled()
            setPost(null)
        }

        fun setPost(post: Post?, isFirstStickyPost: Boolean? = null, isFirstNonStickyPost: Boolean? = null) {
            // Only the first bind of an id stores a starting offset; later binds keep whatever
            // index the map already holds.
            if (post == null || currentImageMap.containsKey(post.id)) {
            } else {
                currentImageMap[post.id] = post.getInitialGalleryOffset()
            }

            postView.isFirstStickyPostInStream = isFirstStickyPost
            postView.isFirstNonStickyPostInStream = isFirstNonStickyPost
            postView.setPostData(post)
            postView.setMarkedLabel(markedLabel!!)

            // A null post, as passed by clear(), gets its data and label reset but no new
            // listeners.
            if (post == null) return

            postView.setOnClickListener {
                if (post.isValid) {
                    postClickListener?.invoke(post, getCurrentImageIndex(post.id), false)
                }
            }
            postView.setOnCommentButtonClickListener {
                if (post.isValid) {
                    postClickListener?.invoke(post, getCurrentImageIndex(post.id), true)
                }
            }
            postView.setOnLikeButtonClickListener {
                if (post.isValid) {
                    // The target state is the inverse of the current flag, and the analytics event
                    // matches it.
                    val isLikedByMe = !post.isLikedByUser
                    if (isLikedByMe)
                        analytics.trackPostLiked(post)
                    else
                        analytics.trackPostUnliked(post)

                    // Errors go to handleActionError, and ownership by destroyer links the
                    // subscription to destroy().
                    postController.likePost(
                        postId = post.id,
                        setLiked = isLikedByMe
                    ).bindLoadingIndicator(loadingIndicator).subscribe({}, errorHandler::handleActionError).ownedBy(destroyer)
                }
            }
            postView.setActionButtonClickListener {
                (context as? BaseActivity)?.let { activity ->
                    destroyer.own(StreamFragmentPostActionListDialog(baseFragment, activity, post.id, loadingIndicator)).showIfPossible()
                }
            }
        }

        /**
         * Ids not in the map start at index 0.
         */
        internal fun getCurrentImageIndex(postId: Int) = currentImageMap.getOrElse(postId) { 0 }

        // Pending posts start at their first medium that is still pending or failed.
        private fun Post.getInitialGalleryOffset(): Int {
            // Published posts start at 0. For pending media [done, pending, error], the loop
            // returns 1; if no medium is pending or failed, it falls through to 0.
            if (!isPublished) {
                var index = 0
                for (medium in media) {
                    if (medium.isPending || medium.isError) return index
                    index++
                }
            }
            return 0
        }
    }
}
