/*
 * Opens a stream picker for moving one post to another stream. IntentBuilder always writes the
 * post id and can also add a title and an admin flag. The activity reads those extras back through
 * delegates and passes the id and flag to the fragment it builds. The title shown is the one
 * passed in, or a default string if none was given. The screen slides in from and out to the
 * bottom.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle

import androidx.annotation.AnimRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class MovePostStreamSelectorActivity : BaseFragmentActivity<MovePostStreamSelectorFragment>() {

    /**
     * Reads the postId and isAdmin delegates, so the intent must carry EXTRA_POST_ID. Intents made
     * with IntentBuilder always do.
     */
    override fun buildFragment(): MovePostStreamSelectorFragment {
        return MovePostStreamSelectorFragment
                .Builder(postId)
                .isAdminAction(isAdmin)
                .build()
    }

    private val titleExtra: String? by bindOptionalExtra(EXTRA_TITLE)

    private val postId: Int by bindExtra(EXTRA_POST_ID)

    private val isAdmin: Boolean by bindExtra(EXTRA_IS_ADMIN_ACTION, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A title set through IntentBuilder.title takes priority; the string resource is used only
        // when that extra is missing.
        val title = titleExtra ?: getString(R.string.title_move_post_select_stream)
        setTitle(title)
    }

    companion object {

        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.title"
        const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.postId"
        const val EXTRA_IS_ADMIN_ACTION = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.isAdminAction"

        const val RESULT_MOVED_TO_STREAM_NAME = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName"

        /**
         * Kept in the companion so it can be read without an instance, whereas transitionOut
         * overrides a property of the base activity.
         */
        @AnimRes val transitionIn = R.anim.slide_in_bottom
    }

    @AnimRes override val transitionOut = R.anim.slide_out_bottom

    class IntentBuilder(context: Context, postId: Int) : ActivityIntentBuilder(context, MovePostStreamSelectorActivity::class.java) {

        /**
         * The post id is written in the constructor, so every intent built here carries the extra
         * that buildFragment needs.
         */
        init {
            this.intent.putExtra(EXTRA_POST_ID, postId)
        }

        /**
         * Sets the title of the activity.
         * If not set, a default title is used.
         */
        fun title(title: CharSequence) = apply { this.intent.putExtra(EXTRA_TITLE, title) }

        /**
         * Sets whether the stream selection is done as an admin action.
         */
        fun isAdminAction(isAdminAction: Boolean) = apply { this.intent.putExtra(EXTRA_IS_ADMIN_ACTION, isAdminAction) }
    }
}
