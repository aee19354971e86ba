/*
 * Clips its children to a circle. It draws them into an offscreen bitmap, erases everything
 * outside an oval mask and copies the result to the real canvas. onMeasure forces a square size,
 * so the oval is a circle. draw keeps the mask cached and rebuilds it only when the size changes.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap

open class CircularLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var maskBitmap: Bitmap? = null

    init {
        // This is needed for the draw method to be called
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        // The children render normally into this bitmap, so the mask can erase pixels here without
        // touching the destination canvas.
        val offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val offscreenCanvas = Canvas(offscreenBitmap)
        super.draw(offscreenCanvas)
        // The mask is built on the first draw and rebuilt whenever the size changes.
        if (maskBitmap == null || maskBitmap!!.width != width || maskBitmap!!.height != height) {
            maskBitmap = createMask(width, height)
        }
        // CLEAR mode erases offscreen pixels wherever the mask has alpha, which is everywhere
        // outside the oval.
        offscreenCanvas.drawBitmap(maskBitmap!!, 0f, 0f, maskPaint)
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Takes the larger dimension: a 200x120 spec becomes an exact 200x200, and the children
        // are measured with that size too.
        val size = if (width > height) width else height

        val sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(sizeSpec, sizeSpec)
        setMeasuredDimension(size, size)
    }

    companion object {

        /**
         * Fills the whole alpha bitmap opaque, then clears a rounded rect with half-width and
         * half-height radii. This leaves a transparent oval. For 100x100 that is a circle of
         * radius 50, and only the corners stay opaque.
         */
        private fun createMask(width: Int, height: Int): Bitmap = createBitmap(width, height, Bitmap.Config.ALPHA_8).applyCanvas {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), width / 2f, height / 2f, paint)
        }
    }
}
