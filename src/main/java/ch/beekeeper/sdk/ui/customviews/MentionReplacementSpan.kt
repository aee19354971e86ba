/*
 * Draws a mention as its display name in bold and in the given color, in place of the spanned
 * characters. getSize and draw measure and draw the same bold display name, so the space reserved
 * matches what is drawn.
 */
package ch.beekeeper.sdk.ui.customviews

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

open class MentionReplacementSpan(
    private val color: Int,
    val originalText: String,
    val displayName: String,
    val url: String? = null
) : ReplacementSpan() {

    @Suppress("LongParameterList")
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int,
        end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        paint.color = color
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // The text from start to end is ignored; only displayName is drawn, at baseline y. Color
        // and typeface are set on the shared paint.
        canvas.drawText(displayName, 0, displayName.length, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int,
        end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // The font metrics in fm are left unchanged, so the line height follows the paint's
        // existing metrics.
        return paint.measureText(displayName, 0, displayName.length).roundToInt()
    }
}
