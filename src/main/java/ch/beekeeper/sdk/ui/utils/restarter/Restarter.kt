/*
 * Groups Restartables so one start or stop call reaches all of them, and tracks whether the group
 * is running so late additions can catch up. own and clear act only on the main thread; on any
 * other thread they log an exception and change nothing.
 */
package ch.beekeeper.sdk.ui.utils.restarter

import ch.beekeeper.sdk.core.utils.ThreadUtils
import ch.beekeeper.sdk.core.utils.extensions.logException

class Restarter : Restartable {

    private var started = false
    private val items = mutableSetOf<Restartable>()

    // Items added while running are started right away
    infix fun <T : Restartable> own(restartable: T): T {
        if (!ThreadUtils.isMainThread()) {
            logException(RuntimeException("Tried to add Restartable from non-UI thread: ${restartable::class.java.simpleName}"))
            return restartable
        }
        if (started) {
            restartable.start()
        }
        items += restartable
        return restartable
    }

    override fun start() {
        items.forEach { restartable ->
            restartable.start()
        }
        started = true
    }

    override fun stop() {
        started = false
        items.forEach { restartable ->
            restartable.stop()
        }
    }

    fun clear() {
        if (!ThreadUtils.isMainThread()) {
            logException(RuntimeException("Tried to clear Restarter from non-UI thread"))
            return
        }
        // Stopping before clearing ensures no item stays running after it leaves the set.
        if (started) {
            stop()
        }
        items.clear()
    }

}
