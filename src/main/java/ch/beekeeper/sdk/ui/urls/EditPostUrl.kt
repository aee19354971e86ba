/*
 * Routes post-edit links to the post screen with the editor opened on start.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.activities.StreamPostActivity

/**
 * Opens the post with its editor on top.
 */
class EditPostUrl(result: MatchResult) : PostUrl(result) {

    /**
     * postId is inherited from PostUrl and parsed from the post_id placeholder.
     */
    override fun execute(context: Context) {
        StreamPostActivity.IntentBuilder(context, postId)
            .initialAction(StreamPostActivity.InitialAction.EDIT)
            .startActivity(context)
    }

    companion object {
        /**
         * Plural and singular forms both land here, e.g. /posts/42/ followed by the edit element
         * opens post 42 in edit mode.
         */
        val PATH_EXPRESSIONS = setOf(
            "/posts/<post_id:[0-9]+>/${UrlRepository.PATH_ELEMENT_EDIT}",
            "/post/<post_id:[0-9]+>/${UrlRepository.PATH_ELEMENT_EDIT}"
        )
    }
}
