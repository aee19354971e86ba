/*
 * Draws an emoji drawable in place of text, in a square slot 1.1 times the emoji size. getSize
 * runs during layout: it returns the slot width and stretches the line's font metrics to fit. draw
 * loads the drawable only when needed, holds it weakly, and scales and centres it vertically in
 * the line. The default emoji size is measured once and kept in a companion field that all
 * instances share.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import java.lang.ref.WeakReference
import kotlin.math.ceil

/**
 * An [android.text.style.ReplacementSpan] that draws emojis.
 */
open class EmojiSpan(val context: Context, val resource: Int) : ReplacementSpan() {

    private var drawableReference: WeakReference<Drawable>? = null
    private val cachedDrawable: Drawable
        get() {
            // The drawable is held weakly so it can be collected, and a cleared reference makes
            // the next draw reload it.
            return drawableReference?.get() ?: loadDrawable().also {
                drawableReference = WeakReference(it)
            }
        }

    protected open val emojiSize: Int
        get() {
            if (EMOJI_SIZE == 0) {
                EMOJI_SIZE = context.drawable(resource).intrinsicWidth
            }
            return EMOJI_SIZE
        }

    /**
     * Return the raw emoji drawable.
     */
    protected open fun loadEmojiDrawable(): Drawable {
        return context.drawable(resource)
    }

    private fun loadDrawable(): Drawable {
        return loadEmojiDrawable().apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val size = (emojiSize * PADDING_FACTOR).toInt()

        fontMetricsInt?.apply {
            // Example: emojiSize 40 gives size 44, top -33 and bottom 11, so three quarters of the
            // slot rise above the baseline.
            top = -ceil(size * BASELINE_OFFSET_FACTOR).toInt()
            bottom = top + size
            ascent = top
            descent = bottom
        }

        return size
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = cachedDrawable
        val size = drawable.bounds.bottom - drawable.bounds.top
        // With top 0, bottom 60 and emojiSize 40, the margin is 10.
        val marginTop = (bottom - top - emojiSize) / 2
        val scale = emojiSize.toFloat() / size.toFloat()

        canvas.save()
        canvas.translate(x, (top + marginTop).toFloat())
        canvas.scale(scale, scale)
        drawable.draw(canvas)
        canvas.restore()
    }

    companion object {

        private const val PADDING_FACTOR = 1.1f
        private const val BASELINE_OFFSET_FACTOR = 0.75f

        private var EMOJI_SIZE = 0
    }
}
