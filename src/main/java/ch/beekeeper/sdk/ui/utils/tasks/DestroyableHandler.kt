package ch.beekeeper.sdk.ui.utils.tasks

import android.os.Handler
import android.os.Looper

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable

/**
 * A [Handler] on the main thread whose pending callbacks are all dropped when it is destroyed.
 */
class DestroyableHandler : Handler(Looper.getMainLooper()), Destroyable {

    fun removeAllCallbacks() {
        removeCallbacksAndMessages(null)
    }

    override fun destroy() {
        removeAllCallbacks()
    }

}
