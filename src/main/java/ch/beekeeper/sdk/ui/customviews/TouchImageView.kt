/*
 * Shows a drawable fitted inside the view, zoomable between 1x and maxScale, and pannable while
 * zoomed. baseMatrix holds the fit and is rebuilt by resetZoom whenever the drawable or the size
 * changes. zoomMatrix gathers the gestures on top of that fit, and currentScale tracks its scale.
 * applyMatrix combines the two, pulls the picture back into the view and hands the result to the
 * ImageView.
 */
package ch.beekeeper.sdk.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture fits the view and can be zoomed up to [maxScale] times by pinching or double
 * tapping, and moved while zoomed. A single tap is a click. While zoomed, the parent (e.g. a pager) does not take
 * the touches.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The largest zoom, relative to the fitted picture.
     */
    var maxScale: Float = DEFAULT_MAX_SCALE

    /**
     * Mirrors the scale held in zoomMatrix so zoomBy can clamp without reading the matrix; only
     * resetZoom and zoomBy change it.
     */
    private var currentScale = MIN_SCALE

    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Toggles the zoom: any zoom returns to 1x, otherwise the view jumps to maxScale. At
            // 1x with maxScale 3, the factor is 3, centred on the tap point.
            val target = if (currentScale > MIN_SCALE) MIN_SCALE else maxScale
            zoomBy(target / currentScale, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentScale <= MIN_SCALE) return false
            // The distances are old minus new position, so they are negated to move the picture
            // with the finger; applyMatrix then stops it at the edges.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    /**
     * False while the ImageView constructor runs, which may already set a drawable.
     */
    private var isReady = false

    init {
        scaleType = ScaleType.MATRIX
        isReady = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Sent on every event, so after a double tap back to 1x the next drag can go to the parent
        // again.
        parent?.requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE)
        return true
    }

    private fun resetZoom() {
        // While the superclass constructor runs, the matrices below are not yet created, so this
        // early return keeps them untouched.
        if (!isReady) return
        currentScale = MIN_SCALE
        zoomMatrix.reset()
        val drawable = drawable ?: return
        // Without a view size or an intrinsic drawable size there is nothing to fit; the old
        // baseMatrix stays until the next drawable or size change.
        if (width == 0 || height == 0 || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return

        // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 view is scaled by 0.5
        // to 1000x500 and moved 250 down.
        baseMatrix.setRectToRect(
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val newScale = (currentScale * factor).coerceIn(MIN_SCALE, maxScale)
        // This is the factor actually applied after clamping. At 2.5 with maxScale 3, a factor of
        // 2 gives 3 and an applied factor of 1.2, so the matrix and currentScale agree.
        val appliedFactor = newScale / currentScale
        currentScale = newScale
        zoomMatrix.postScale(appliedFactor, appliedFactor, focusX, focusY)
        applyMatrix()
    }

    /**
     * Keeps the picture on screen: centered where it is smaller than the view, edge to edge where it is larger.
     */
    private fun applyMatrix() {
        val drawable = drawable ?: return
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)

        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        val dx = correction(rect.left, rect.right, width.toFloat())
        val dy = correction(rect.top, rect.bottom, height.toFloat())
        // The correction goes into zoomMatrix too, so the next gesture starts from the clamped
        // position.
        zoomMatrix.postTranslate(dx, dy)
        drawMatrix.postTranslate(dx, dy)

        imageMatrix = drawMatrix
    }

    private fun correction(start: Float, end: Float, size: Float): Float = when {
        // In a view 1000 wide, a picture 500 wide at left 100 moves by 150 to left 250 and is
        // centred. One from 50 to 2050 moves by -50. One from -1200 to 800 moves by 200, so its
        // right edge meets the view's.
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val DEFAULT_MAX_SCALE = 3f
    }

}
