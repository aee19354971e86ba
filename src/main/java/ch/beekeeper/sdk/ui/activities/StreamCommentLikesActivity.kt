/*
 * Shows the likes on a single stream comment. The comment id travels as an extra that the nested
 * IntentBuilder puts into the launch intent, and bindExtra reads it back to build the
 * StreamCommentLikesFragment.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class StreamCommentLikesActivity : BaseFragmentActivity<StreamCommentLikesFragment>() {

    companion object {
        val transitionIn = R.anim.slide_in_right

        private const val EXTRA_COMMENT_ID = "ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity.commentId"
    }

    override val transitionOut = R.anim.slide_out_right

    /**
     * This extra has no default, so the activity needs an intent built by IntentBuilder or one
     * carrying the same extra.
     */
    private val commentId by bindExtra<Int>(EXTRA_COMMENT_ID)

    override fun buildFragment() = StreamCommentLikesFragment.Builder(commentId)
        .build()

    class IntentBuilder(context: Context, commentId: Int) : ActivityIntentBuilder(context, StreamCommentLikesActivity::class.java) {

        init {
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
        }

    }

}
