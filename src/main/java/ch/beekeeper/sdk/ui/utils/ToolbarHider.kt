/*
 * Fades the toolbar out as the app bar collapses, listening to offset changes only between
 * ON_START and ON_STOP.
 */
package ch.beekeeper.sdk.ui.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min

class ToolbarHider(private val appBar: AppBarLayout, private val toolbar: View) : LifecycleObserver {

    private val toolbarHider = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        val half = toolbar.height / 2
        if (half > 0) {
            // Alpha falls from 1 to 0 over the first half of the toolbar height: with height 100,
            // offset 0 gives 1, -25 gives 0.5, and -50 or less gives 0.
            val alpha = min(max(verticalOffset + half, 0).toFloat() / half, 1f)
            toolbar.alpha = alpha
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        appBar.addOnOffsetChangedListener(toolbarHider)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        appBar.removeOnOffsetChangedListener(toolbarHider)
    }
}
