package ch.beekeeper.sdk.ui.activities

import io.reactivex.functions.Action

/**
 * No-op completion [Action] used by the poll listener of [StreamPostActivity].
 */
private object SetupPollListenerAction : Action {

    /**
     * Left empty; completion of poll listener work needs no follow-up here.
     */
    override fun run() {
        // NOP
    }
}
