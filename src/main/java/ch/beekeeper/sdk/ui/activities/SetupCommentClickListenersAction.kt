package ch.beekeeper.sdk.ui.activities

import io.reactivex.functions.Action

/**
 * No-op completion [Action] used by the comment click listeners of [StreamPostActivity].
 */
private object SetupCommentClickListenersAction : Action {

    /**
     * Left empty; completion of comment click work needs no follow-up here.
     */
    override fun run() {
        // NOP
    }
}
