/*
 * Shortens text to fit the view's own max line count by cutting the last allowed line and
 * appending an ellipsis plus a tappable-coloured "more" label. Each externally set text is kept in
 * originalText and marks the view stale, as do max-line changes and large size changes. The actual
 * truncation is deferred to the next draw, where resetText measures originalText with a
 * StaticLayout and writes either the shortened or the untouched text back through setText. The
 * truncatedTextChange flag separates these internal writes from caller writes so the stored
 * original is never replaced by its truncated form.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setMultipleSpans
import javax.inject.Inject
import kotlin.math.abs

/**
 *
 * Text view which truncates text that exceeds maxLines
 *
 */
public class TruncatingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinkifyTextView(context, attrs) {

    @Inject
    public lateinit var colors: BeekeeperColors
    /**
     * Measured once at construction with the paint of that moment; it covers the ellipsis, the
     * label and some trailing spaces so the label never wraps.
     */
    private val moreLabelWidth: Float
    private var maxLines: Int = 0
    private var isStale: Boolean = false
    private var moreLabel: String = context.getString(R.string.label_more)
    private val moreLabelColor: Int
    private var originalText: CharSequence? = null
    /**
     * True only while resetText calls setText; without it each internal write would overwrite
     * originalText and set isStale again, recomputing on every draw.
     */
    private var truncatedTextChange = false

    init {
        // Injection must run before colors.link is read below.
        provideUIComponent(context).inject(this)
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.TruncatingTextView, 0, 0)
            try {
                // Falls back to the default label when the attribute is absent; the typed array is
                // recycled in finally even if reading fails.
                moreLabel = typedArray.getString(R.styleable.TruncatingTextView_moreLabel)
                    ?: context.getString(R.string.label_more)
            } finally {
                typedArray.recycle()
            }
        }
        moreLabelWidth = paint.measureText("$ELLIPSIS $moreLabel  ")
        moreLabelColor = colors.link
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)
        if (!truncatedTextChange) {
            originalText = getText()
            isStale = true
        }
    }

    /**
     * Truncation needs the final width, so it is done lazily here rather than in setText, and only
     * once per stale mark.
     */
    override fun draw(canvas: Canvas) {
        if (isStale) {
            resetText()
            isStale = false
        }
        super.draw(canvas)
    }

    /**
     * Only marks stale; the recomputation itself waits for the next draw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (isRelevantForTextRecalculation(w, h, oldw, oldh)) {
            isStale = true
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private fun resetText() {
        val maxLines: Int = this.maxLines

        var workingText: CharSequence? = originalText
        // The layout is built from the untruncated text so the line count reflects the full
        // content.
        val layout: Layout = createLayout(workingText)

        if (layout.lineCount > maxLines) {
            val lastLineIndex: Int = maxLines - 1
            val lastLineWidth: Int = layout.width
            val currentLineWidth: Float = layout.getLineWidth(lastLineIndex)

            val cutoff: Int
            // If the free space on the last allowed line is smaller than the label, cut at the x
            // position that leaves room for it. Example: width 300, line width 280, label 60: 20 <
            // 60, so the cut is at x = 240. With line width 200, 100 >= 60, so the line keeps all
            // but its final character.
            if (lastLineWidth - currentLineWidth < moreLabelWidth) {
                cutoff = layout.getOffsetForHorizontal(lastLineIndex, (lastLineWidth - moreLabelWidth))
            } else {
                cutoff = layout.getLineEnd(lastLineIndex) - 1
            }

            val ellipsizedText: SpannableStringBuilder = SpannableStringBuilder(originalText)
                .replace(cutoff, originalText!!.length, "")
                .append(ELLIPSIS).append(" ")

            val moreLabelPositionStartIndex: Int = ellipsizedText.length
            ellipsizedText.append(moreLabel)
            ellipsizedText.setMultipleSpans(
                listOf(
                    ForegroundColorSpan(moreLabelColor),
                    TypefaceSpan("sans-serif-medium")
                ),
                moreLabelPositionStartIndex,
                moreLabelPositionStartIndex + moreLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Linkify is switched off while the truncated text is set so the appended label is not
            // processed as link text; both flags are restored in finally.
            try {
                linkifyEnabled = false
                truncatedTextChange = true
                setText(ellipsizedText)
            } finally {
                truncatedTextChange = false
                linkifyEnabled = true
            }
        } else if (text != originalText) {
            try {
                truncatedTextChange = true
                setText(originalText)
            } finally {
                truncatedTextChange = false
            }
        }
    }

    /**
     * Small jitter is ignored: 400 to 430 px keeps the current text, 400 to 460 px forces
     * recalculation.
     */
    private fun isRelevantForTextRecalculation(w: Int, h: Int, oldw: Int, oldh: Int): Boolean {
        val threshold: Int = 50
        return abs(oldw - w) > threshold || abs(oldh - h) > threshold
    }

    /**
     * The value is cached because the view reads its own copy in resetText and getMaxLines.
     */
    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)

        // Don't set to stale if maxLines didn't change in order to avoid unnecessary calls of resetText()
        if (this.maxLines != maxLines) {
            isStale = true
        }

        this.maxLines = maxLines
    }

    override fun getMaxLines(): Int {
        return maxLines
    }

    /**
     * Wraps at the content width (view width minus horizontal padding) with normal spacing and no
     * extra font padding.
     */
    private fun createLayout(workingText: CharSequence?): Layout {
        return StaticLayout(
            workingText,
            paint,
            width - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )
    }

    public companion object {

        public const val ELLIPSIS = "\u2026"
    }
}
