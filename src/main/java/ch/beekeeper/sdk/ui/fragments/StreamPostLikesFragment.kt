/*
 * Lists the profiles of users who liked one post. BaseProfilesFragment obtains its controller and
 * items through the two overrides, which share one lazily created controller. The post id is read
 * from arguments that Builder writes under the same key.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle

import ch.beekeeper.sdk.ui.controllers.PostLikesProfileController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument

class StreamPostLikesFragment : BaseProfilesFragment() {

    companion object {
        private const val ARG_POST_ID =
            "ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment.post_id"
    }

    private val postId: Int by bindArgument(ARG_POST_ID)

    /**
     * With lazy, the controller handed out by createController is the same one that loads the post
     * likes; it needs an attached context on first use.
     */
    private val controller by lazy {
        PostLikesProfileController(context!!)
    }

    override fun createController() = controller

    override fun createItems() = controller.getPostLikes(postId)

    class Builder(postId: Int) : FragmentBuilder<StreamPostLikesFragment> {
        private val arguments: Bundle = Bundle().also {
            it.putInt(ARG_POST_ID, postId)
        }

        override fun build() = StreamPostLikesFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }
}
