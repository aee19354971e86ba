package ch.beekeeper.sdk.ui.activities

import io.reactivex.functions.Action

/**
 * No-op completion [Action] used when [StreamPostActivity] is paused.
 */
private object OnPauseAction : Action {

    /**
     * Left empty so completion after pausing has no visible effect.
     */
    override fun run() {
        // NOP
    }
}
