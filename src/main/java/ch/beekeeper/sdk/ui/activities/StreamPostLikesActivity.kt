/*
 * Shows the likes of a single stream post. IntentBuilder stores the post id as an intent extra,
 * and the activity reads it back to build StreamPostLikesFragment for that post.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class StreamPostLikesActivity : BaseFragmentActivity<StreamPostLikesFragment>() {

    /**
     * IntentBuilder's init always writes this extra, so the binding gives no default value.
     */
    private val postId by bindExtra<Int>(EXTRA_POST_ID)

    override val transitionOut: Int
        get() = R.anim.slide_out_right

    override fun buildFragment(): StreamPostLikesFragment {
        // The fragment only sees the post id, so any intent that leads here has to carry
        // EXTRA_POST_ID.
        return StreamPostLikesFragment.Builder(postId).build()
    }


    class IntentBuilder(context: Context, postId: Int) :
        ActivityIntentBuilder(context, StreamPostLikesActivity::class.java) {

        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }
    }

    companion object {
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity.postId"

        val transitionIn = R.anim.slide_in_right
    }
}
