package ch.beekeeper.sdk.ui.activities

import io.reactivex.functions.Action

/**
 * No-op completion [Action] used when checking for the stream in [StreamPostActivity].
 */
private object CheckForStreamAction : Action {

    /**
     * Left empty so completion of the stream check causes no further work.
     */
    override fun run() {
        // NOP
    }
}
