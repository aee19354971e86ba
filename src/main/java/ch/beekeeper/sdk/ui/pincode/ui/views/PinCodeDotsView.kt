/*
 * A horizontal row of DotViews, four by default, that shows a fill count or an error on all dots.
 * Changing dotCount rebuilds the row, which drops any filled or error state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.dimen

internal class PinCodeDotsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        private const val DEFAULT_DOT_COUNT = 4
    }

    var dotCount: Int = DEFAULT_DOT_COUNT
        set(value) {
            if (field != value) {
                field = value
                setupViews()
            }
        }

    /**
     * These are declared before init, so they are ready when init first calls setupViews.
     */
    private val dotViews = ArrayList<DotView>()

    private val dotSize = dimen(R.dimen.material_std_dim_12dp)
    private val spaceSize = dimen(R.dimen.material_std_dim_32dp)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setupViews()
    }

    fun fillDots(count: Int) {
        // With count 2 and four dots, dots 0 and 1 are filled and dots 2 and 3 are empty. A count
        // of zero or less empties all of them, and one above dotCount fills all of them.
        dotViews.forEachIndexed { index, dot ->
            if (index < count) {
                dot.state = DotView.DotViewState.FILLED
            } else {
                dot.state = DotView.DotViewState.EMPTY
            }
        }
    }

    fun setErrorState() {
        // The error stays until the next fillDots call overwrites every dot.
        dotViews.forEach { it.state = DotView.DotViewState.ERROR }
    }

    private fun setupViews() {
        removeAllViews()
        dotViews.clear()
        for (i in 0 until dotCount) {
            val dot = DotView(context)
            dot.layoutParams = LayoutParams(dotSize, dotSize)
            dotViews.add(dot)
            addView(dot)
            // Spacers go only between dots, so four dots give seven children.
            if (i < dotCount - 1) {
                val space = View(context)
                space.layoutParams = LayoutParams(spaceSize, spaceSize)
                addView(space)
            }
        }
    }
}
