/*
 * Routes post-move links to the picker of a target stream for that post.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity

/**
 * Opens the picker of the stream to move the post to.
 */
class MovePostUrl(result: MatchResult) : PostUrl(result) {

    override fun execute(context: Context) {
        // Only the post id is passed on; the picker chooses the stream.
        MovePostStreamSelectorActivity.IntentBuilder(context, postId).startActivity(context)
    }

    companion object {
        /**
         * E.g. /post/42/ followed by the move element opens the picker for post 42.
         */
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/${UrlRepository.PATH_ELEMENT_MOVE}",
            "/post/<post_id:[0-9]+>/${UrlRepository.PATH_ELEMENT_MOVE}"
        )
    }
}
