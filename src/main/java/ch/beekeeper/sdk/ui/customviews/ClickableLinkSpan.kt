package ch.beekeeper.sdk.ui.customviews

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import ch.beekeeper.sdk.ui.utils.LinkHandler

/**
 * Opens [url] through [LinkHandler] when the spanned text is tapped, so app links are routed in the app.
 * Without a url the tap does nothing.
 */
class ClickableLinkSpan(private val url: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        url?.let { LinkHandler.handle(widget.context, it) }
    }

    /**
     * The text keeps its own look (e.g. a mention span draws it); only the underline of a link is left out.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = false
    }

}
