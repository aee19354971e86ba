/*
 * Opens the post screen at a comment, using the post id that PostUrl exposes and the comment id
 * matched from the path.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.StreamPostActivity

class CommentUrl(result: MatchResult) : PostUrl(result) {

    val commentId get() = result.getMatchedInt(PARAM_COMMENT_ID)

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(context, postId)
            .commentId(commentId)
            .startActivity(context)
    }

    companion object {

        private const val PARAM_COMMENT_ID = "comment_id"

        /**
         * Plural and singular path forms both match, and each needs numeric post and comment ids.
         */
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/comments/<$PARAM_COMMENT_ID:[0-9]+>",
            "/post/<post_id:[0-9]+>/comment/<$PARAM_COMMENT_ID:[0-9]+>"
        )
    }
}
