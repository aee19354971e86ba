package ch.beekeeper.sdk.ui.utils.tasks

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.utils.restarter.Restartable

import me.sargunvohra.lib.ktunits.TimeValue

/**
 * Runs [action] on the main thread every [interval] while started; the first run comes one interval after start.
 */
class RepeatingTask(private val action: () -> Unit, private val interval: TimeValue) : Restartable, Destroyable {

    private val handler = DestroyableHandler()

    private var running = false

    private val runnable = object : Runnable {
        override fun run() {
            action()
            // The action may have stopped the task.
            if (running) {
                handler.postDelayed(this, interval)
            }
        }
    }

    fun toggle(run: Boolean) {
        if (run) start() else stop()
    }

    override fun start() {
        if (!running) {
            running = true
            handler.postDelayed(runnable, interval)
        }
    }

    override fun stop() {
        running = false
        handler.removeCallbacks(runnable)
    }

    override fun destroy() {
        stop()
    }

}
