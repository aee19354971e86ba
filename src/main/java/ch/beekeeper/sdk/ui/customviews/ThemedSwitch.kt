/*
 * Switch built with the Beekeeper_Switch theme overlay. Its track fades between a grey off layer
 * and a link-colored on layer, it uses a themed thumb, and its width is capped by a dimension
 * resource. The track is a TransitionDrawable subclass that watches the states the view pushes to
 * it and runs a forward or reverse fade on each checked change. After each measure pass,
 * reflection reads SwitchCompat's private switch width field and lowers it to the cap. Any
 * exception there is only logged.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.SwitchCompat

import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.milliseconds

class ThemedSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchCompat(ContextThemeWrapper(context, R.style.Beekeeper_Switch), attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val maxSwitchWidth = dimen(R.dimen.material_std_dim_48dp)

    init {
        // Injection must come before updateView because createTrackDrawable reads colors.link.
        context.provideUIComponent().inject(this)

        updateView()
    }

    private fun updateView() {
        trackDrawable = createTrackDrawable()
        thumbDrawable = createThumbDrawable()
    }

    private fun createTrackDrawable(): SwitchTrackTransitionDrawable {
        // mutate gives each layer its own state, so tinting one copy of the shared resource does
        // not tint the other.
        val offLayer = drawable(R.drawable.switch_themed_track).mutate()
        offLayer.setTint(color(R.color.background_grey))

        val onLayer = drawable(R.drawable.switch_themed_track).mutate()
        onLayer.setTint(colors.link)

        // Layer 0 (off) is shown first, and startTransition fades to layer 1 (on).
        return SwitchTrackTransitionDrawable(arrayOf(offLayer, onLayer))
    }

    private fun createThumbDrawable() = drawable(R.drawable.switch_themed_thumb)

    // Fades between the off layer and the on layer when the checked state changes.
    private class SwitchTrackTransitionDrawable(layers: Array<Drawable>) : TransitionDrawable(layers) {

        // Last checked state seen. Repeated setState calls with the same state don't restart the
        // fade, and false matches the initial layer 0.
        private var isChecked = false

        override fun setState(stateSet: IntArray): Boolean {
            when {
                // A positive attribute matches when the set contains checked, and the negated one
                // matches when checked is absent.
                !isChecked && StateSet.stateSetMatches(intArrayOf(android.R.attr.state_checked), stateSet) -> {
                    isChecked = true
                    startTransition(TRANSITION_DURATION.toMilliseconds.toInt())
                }
                isChecked && StateSet.stateSetMatches(intArrayOf(-android.R.attr.state_checked), stateSet) -> {
                    isChecked = false
                    reverseTransition(TRANSITION_DURATION.toMilliseconds.toInt())
                }
            }

            return super.setState(stateSet)
        }

        // Forced to true because the view pushes drawable state only to stateful drawables, and
        // without it setState would never run.
        override fun isStateful() = true

        companion object {
            private val TRANSITION_DURATION = 200.milliseconds
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            // Looked up by name on SwitchCompat itself. If no such field exists the result is null
            // and nothing is changed.
            val switchWidthField = SwitchCompat::class.java.declaredFields.find { it.name == SWITCH_WIDTH_FIELD_NAME }
            switchWidthField?.isAccessible = true
            (switchWidthField?.get(this) as? Int)?.let {
                // Example: a stored width of 60 with a cap of 48 becomes 48, and a width below the
                // cap is kept.
                switchWidthField?.set(this, minOf(it, maxSwitchWidth))
            }
        } catch (e: Exception) {
            logError("Couldn't set the max width of ThemedSwitch via reflection: ${e.message}")
        }
    }

    companion object {
        private const val SWITCH_WIDTH_FIELD_NAME = "mSwitchWidth"
    }

}
