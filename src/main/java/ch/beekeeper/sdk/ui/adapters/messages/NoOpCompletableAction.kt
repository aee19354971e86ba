/*
 * An RxJava Action whose run does nothing, used where a completion callback is required.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import io.reactivex.functions.Action

internal object NoOpCompletableAction : Action {

    override fun run() {
        // no-op
    }
}
