/*
 * Opens the post screen for the numeric post id in the path with the comment action as its initial
 * action; plural and singular path forms both match.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.StreamPostActivity

class CommentsUrl(result: MatchResult) : PostUrl(result) {

    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(context, postId)
            .initialAction(StreamPostActivity.InitialAction.COMMENT)
            .startActivity(context)
    }

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/comments",
            "/post/<post_id:[0-9]+>/comment"
        )
    }
}
