/*
 * Tracks whether the app is in the foreground using resume and pause lifecycle events. It also
 * runs the registered callbacks on every resume.
 */
package ch.beekeeper.sdk.core.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.logging.Logging
import javax.inject.Inject

@CoreScope
class AppLifecycleObserver @Inject constructor() : LifecycleObserver {

    val isAppInForeground
        get() = _isAppInForeground

    private val runOnAppResume = mutableListOf<() -> Unit>()

    private var _isAppInForeground = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        _isAppInForeground = true
        // Callbacks stay registered and run again on each later resume. A callback that throws is
        // logged, and the remaining callbacks still run.
        for (function in runOnAppResume) {
            try {
                function.invoke()
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onMoveToBackground() {
        _isAppInForeground = false
    }

    /**
     * Adding an action does not run it now, even when the app is already in the foreground. It
     * waits for the next resume.
     */
    fun runOnAppResume(action: () -> Unit) {
        this.runOnAppResume.add(action)
    }
}
