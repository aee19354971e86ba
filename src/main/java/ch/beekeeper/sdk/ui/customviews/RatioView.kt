/*
 * Draws a horizontal bar that is partly filled from the left to show a fraction. Three rounded
 * drawables in the same colour are stacked: a stroked outline, a fill at 10% alpha, and a solid
 * inner fill whose width is `ratio` times the outer width. Radius, ratio and stroke width can come
 * from XML attributes, while `color` has to be set in code. Changing radius, stroke or colour
 * restyles the drawables. Changing `ratio` resizes only the inner fill and redraws.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import ch.beekeeper.sdk.ui.R
import kotlin.properties.Delegates

internal class RatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backAlpha = 0.1f

    private var outerShapeStroke = GradientDrawable()
    private var outerShapeBack = GradientDrawable()
    private var innerShape = GradientDrawable()

    /**
     * When set from the constructor, each observer runs against bounds that are still empty. Real
     * bounds only arrive in `onSizeChanged`.
     */
    var cornerRadius: Int by Delegates.observable(0) { _, _, _ -> updateView() }
    var strokeWidth: Int by Delegates.observable(0) { _, _, _ -> updateView() }
    var ratio: Float by Delegates.observable(0f) { _, _, _ ->
        updateInnerShape()
        invalidate()
    }
    var color: Int by Delegates.observable(0) { _, _, _ -> updateView() }

    init {
        extractAttributes(context, attrs)

        updateView()
    }

    private fun updateView() {
        outerShapeStroke = outerShapeStroke.apply {
            setStroke(strokeWidth, this@RatioView.color)
            setCornerRadius(this@RatioView.cornerRadius.toFloat())
        }

        outerShapeBack = outerShapeBack.apply {
            setCornerRadius(this@RatioView.cornerRadius.toFloat())
            setColor(this@RatioView.color)
            // The alpha works out as 255 × 0.1 = 25.5, which truncates to 25.
            alpha = (255 * backAlpha).toInt()
        }

        innerShape = innerShape.apply {
            setCornerRadius(this@RatioView.cornerRadius.toFloat())
            setColor(this@RatioView.color)
        }
    }

    private fun extractAttributes(context: Context, attrs: AttributeSet?) {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.RatioView, 0, 0)
            .apply {
                try {
                    cornerRadius = getDimensionPixelSize(R.styleable.RatioView_radius, 0)
                    ratio = getFloat(R.styleable.RatioView_ratio, 0f)
                    strokeWidth = getDimensionPixelSize(R.styleable.RatioView_strokeWidth, 0)
                } finally {
                    // The typed array is recycled in `finally`, so it is released even if reading
                    // an attribute throws.
                    recycle()
                }
            }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The outer bounds are kept inside the padding, and every other bound is derived from
        // them.
        val left = paddingLeft
        val top = paddingTop
        val right = w - paddingRight
        val bottom = h - paddingBottom

        outerShapeStroke.setBounds(left, top, right, bottom)
        outerShapeBack.setBounds(left, top, right, bottom)

        // The inner fill depends on the outer bounds just set, so it has to be recalculated after
        // them.
        updateInnerShape()
    }

    private fun updateInnerShape() {
        val bounds = outerShapeStroke.bounds

        // For example, with bounds starting at left 10, a width of 200 and a ratio of 0.4, the
        // fill ends at 200 × 0.4 + 10 = 90.
        val right = (bounds.width() * ratio + bounds.left).toInt()

        innerShape.setBounds(bounds.left, bounds.top, right, bounds.bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The drawing order sets the layering: the translucent fill and the solid inner fill are
        // painted over the outline.
        outerShapeStroke.draw(canvas)
        outerShapeBack.draw(canvas)
        innerShape.draw(canvas)
    }

}
