/*
 * Lists the profiles of users who liked one comment. BaseProfilesFragment calls createController
 * and createItems, and both are served by one lazily created controller. The comment id comes from
 * the arguments bundle that Builder fills.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle

import ch.beekeeper.sdk.ui.controllers.CommentLikesProfileController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument

class StreamCommentLikesFragment : BaseProfilesFragment() {

    companion object {
        private const val ARG_COMMENT_ID =
            "ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment.comment_id"
    }

    private val commentId: Int by bindArgument(ARG_COMMENT_ID)

    /**
     * Because of lazy, createItems queries the same instance that createController returned; the
     * first access needs the fragment attached, or context!! throws.
     */
    private val controller by lazy {
        CommentLikesProfileController(context!!)
    }

    override fun createController() = controller

    override fun createItems() = controller.getCommentLikes(commentId)

    class Builder(commentId: Int) : FragmentBuilder<StreamCommentLikesFragment> {
        private val arguments: Bundle = Bundle().also {
            it.putInt(ARG_COMMENT_ID, commentId)
        }

        override fun build() = StreamCommentLikesFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }
}
