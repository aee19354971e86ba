package ch.beekeeper.sdk.ui.utils.tasks

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.postDelayed

import me.sargunvohra.lib.ktunits.TimeValue

/**
 * Runs [action] on the main thread once [delay] has passed without another [invoke].
 */
class DebouncedTask(private val action: () -> Unit, private val delay: TimeValue) : Destroyable {

    private val handler = DestroyableHandler()

    private val runnable = Runnable { action() }

    operator fun invoke() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delay)
    }

    override fun destroy() {
        handler.destroy()
    }

}
