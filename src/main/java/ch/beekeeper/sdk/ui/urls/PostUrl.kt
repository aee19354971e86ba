package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.StreamPostActivity

/**
 * Opens a post. The subclasses open it with an action (comment, delete, edit) or a comment.
 */
open class PostUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val postId get() = result.getMatchedInt(PARAM_POST_ID)

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(context, postId).startActivity(context)
    }

    companion object {

        /**
         * The subclasses' patterns use the same name.
         */
        const val PARAM_POST_ID = "post_id"

        val PATH_EXPRESSIONS = setOf(
            "/posts/<$PARAM_POST_ID:[0-9]+>",
            "/post/<$PARAM_POST_ID:[0-9]+>",
            "/streams/<stream_id:[0-9]+>/posts/<$PARAM_POST_ID:[0-9]+>"
        )
    }
}
