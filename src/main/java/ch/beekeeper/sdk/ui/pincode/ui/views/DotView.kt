/*
 * A circular indicator that animates its background colour when its state changes between empty,
 * filled and error. Assigning state calls updateView, which reads the current background colour
 * and passes it, with the colour for the new state, to the animation helper.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.CircularLayout
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class DotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CircularLayout(context, attrs) {

    enum class DotViewState {
        EMPTY,
        FILLED,
        ERROR
    }

    /**
     * Assigning the current value again does nothing, so repeated assignments start no new
     * animation.
     */
    var state: DotViewState = DotViewState.EMPTY
        set(value) {
            if (field != value) {
                field = value
                updateView()
            }
        }

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Injection must come before updateView, because getColorForState reads the lateinit colors.
     */
    init {
        context.provideUIComponent().inject(this)
        updateView()
    }

    private fun updateView() {
        // Before any colour is set the background is not a ColorDrawable, so the first transition
        // starts from transparent.
        val fromColor = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        val toColor = getColorForState(state)
        AnimationUtils.animateBackgroundColorChange(this, fromColor, toColor)
    }

    @ColorInt
    private fun getColorForState(state: DotViewState): Int {
        return when (state) {
            DotViewState.EMPTY -> colors.linkLowOpacity
            DotViewState.FILLED -> colors.link
            DotViewState.ERROR -> ContextCompat.getColor(context, R.color.error)
        }
    }

}
