package ch.beekeeper.sdk.ui.activities

import io.reactivex.functions.Action

/**
 * No-op completion [Action] used when deleting a comment.
 */
private object DeleteCommentAction : Action {

    /**
     * Left empty so a finished comment deletion triggers nothing further here.
     */
    override fun run() {
        // Empty
    }
}
