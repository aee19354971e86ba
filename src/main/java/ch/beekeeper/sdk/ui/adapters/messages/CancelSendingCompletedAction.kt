/*
 * An RxJava Action whose run does nothing, for use where a completion callback is required.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import io.reactivex.functions.Action

internal object CancelSendingCompletedAction : Action {

    override fun run() {
        // no-op
    }
}
