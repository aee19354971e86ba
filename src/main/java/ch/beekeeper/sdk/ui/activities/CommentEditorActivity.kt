/*
 * Opens the editor for a single comment. IntentBuilder stores the comment id as an extra, the
 * activity reads it back with bindExtra, and buildFragment hands it to CommentEditorFragment. The
 * screen slides out to the bottom and shows a cross as its home icon.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import androidx.annotation.AnimRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class CommentEditorActivity : BaseFragmentActivity<CommentEditorFragment>() {

    companion object {
        /**
         * The key is prefixed with the full class name so it won't clash with other extras in the
         * intent.
         */
        private const val EXTRA_COMMENT_ID = "ch.beekeeper.sdk.ui.activities.CommentEditorActivity.comment_id"

        @AnimRes
        val transitionIn = R.anim.slide_in_bottom
    }

    @AnimRes
    override val transitionOut: Int = R.anim.slide_out_bottom

    override val hasCrossHomeIcon: Boolean = true

    private val commentId: Int by bindExtra(EXTRA_COMMENT_ID)

    override fun buildFragment(): CommentEditorFragment = CommentEditorFragment.Builder(commentId).build()

    class IntentBuilder(context: Context, commentId: Int) :
        ActivityIntentBuilder(context, CommentEditorActivity::class.java) {

        init {
            // Written under the same key that commentId reads, so both must stay in step.
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
        }

    }

}
