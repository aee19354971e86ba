/*
 * Rewrites every text passed through setText with LinkUtils.linkify, wrapping each detected URL in
 * a LinkSpan whose click goes to LinkHandler. If linkifying fails, the error is logged and the
 * text is shown unchanged. NoLongClickLinkMovementMethod tracks a single touch gesture. It records
 * the span under ACTION_DOWN and arms a long-press timer. On ACTION_UP it fires the span's click
 * only if the timer has not fired and the finger lifts on that same span. cleanUp resets this
 * shared per-gesture state at the end of each gesture.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler

/**
 * EmojiTextView extension. Automatically transforms all occurrences of URIs in a message to
 * clickable links.
 */
open class LinkifyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EmojiTextView(context, attrs) {

    /**
     * Enable/disable Linkify.
     * @see LinkUtils
     */
    var linkifyEnabled = true

    override fun setText(text: CharSequence?, type: BufferType) {
        var linkifiedText = text
        // Catching Throwable means any failure during linkify falls back to the original text
        // instead of crashing the bind.
        try {
            if (linkifyEnabled) {
                // Null text stays null. With linkifyEnabled false, the text passes through
                // untouched.
                linkifiedText = text?.let { LinkUtils.linkify(it) { url -> LinkSpan(url) } }
            }
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
        super.setText(linkifiedText, type)
    }

    /**
     * Overrides URLSpan's default click so that opening links always goes through LinkHandler.
     */
    private class LinkSpan(url: String) : URLSpan(url) {

        override fun onClick(widget: View) {
            val context = widget.context
            LinkHandler.handle(context, this.url)
        }
    }

    inner class NoLongClickLinkMovementMethod : LinkMovementMethod() {

        /**
         * Set by the long-press timer and checked on ACTION_UP, so holding a link past the timeout
         * suppresses its click.
         */
        private var touchTimedOut = false

        /**
         * The span hit at ACTION_DOWN. On MOVE and UP it is compared by identity with the span
         * currently under the finger.
         */
        private var clickableSpanUnderTouchOnActionDown: ClickableSpan? = null
        private var touchTimer: Runnable? = null

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // Converts view coordinates into layout coordinates by subtracting padding and adding
            // scroll. For example, a touch at x=120 with totalPaddingLeft 20 and scrollX 0 gives
            // layout x 100.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // The zero-length range returns the spans that cover that character offset.
            val clickableSpans = buffer.getSpans(off, off, ClickableSpan::class.java)

            return if (clickableSpans.isNotEmpty()) {
                // When several spans overlap, only the first returned is used.
                val clickableSpanUnderCursor = clickableSpans[0]
                val actionDown = event.action == MotionEvent.ACTION_DOWN

                if (actionDown) {
                    this.clickableSpanUnderTouchOnActionDown = clickableSpanUnderCursor
                }

                // Returned as the consumed flag. On DOWN it is true because the field was just
                // set. Later it is true only if this gesture began on a span.
                val touchInLinkTrigger = this.clickableSpanUnderTouchOnActionDown != null

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (touchInLinkTrigger) {
                            // After the system long-press timeout, this marks the gesture as timed
                            // out and gives haptic feedback instead of a click.
                            touchTimer = Runnable {
                                touchTimedOut = true
                                widget.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            }.also {
                                widget.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong())
                            }
                        }
                        // Highlights the pressed link's text range until the gesture leaves it or
                        // ends.
                        Selection.setSelection(buffer, buffer.getSpanStart(clickableSpanUnderCursor),
                            buffer.getSpanEnd(clickableSpanUnderCursor)
                        )
                        touchInLinkTrigger
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        cleanUp(widget)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        // A click needs two things: no timeout, and the same span object at lift
                        // as at press. Lifting on a different link does nothing.
                        if (!touchTimedOut && clickableSpanUnderCursor == clickableSpanUnderTouchOnActionDown) {
                            clickableSpanUnderCursor.onClick(widget)
                        }
                        cleanUp(widget)
                        touchInLinkTrigger
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Sliding onto another span cancels the pending long press. UP still won't
                        // click, because the spans differ.
                        if (clickableSpanUnderCursor != clickableSpanUnderTouchOnActionDown) {
                            touchTimer?.let {
                                widget.removeCallbacks(it)
                                touchTimer = null
                            }
                        }
                        touchInLinkTrigger
                    }
                    else -> true
                }
            } else {
                // Off any link, the highlight is cleared and the base LinkMovementMethod handles
                // the event. The gesture state is reset when it ends.
                Selection.removeSelection(buffer)
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    cleanUp(widget)
                }
                super.onTouchEvent(widget, buffer, event)
            }
        }

        /**
         * Removing the callback stops a stale timer from setting touchTimedOut during the next
         * gesture.
         */
        private fun cleanUp(widget: TextView) {
            touchTimedOut = false
            clickableSpanUnderTouchOnActionDown = null
            touchTimer?.let {
                widget.removeCallbacks(it)
                touchTimer = null
            }
        }
    }
}
