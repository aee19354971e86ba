package ch.beekeeper.sdk.ui.activities

import io.reactivex.functions.Action

/**
 * No-op completion [Action] used by the click listeners of [StreamPostActivity].
 */
private object SetupClickListenersAction : Action {

    /**
     * Left empty; completion of click-listener work needs no follow-up here.
     */
    override fun run() {
        // NOP
    }
}
