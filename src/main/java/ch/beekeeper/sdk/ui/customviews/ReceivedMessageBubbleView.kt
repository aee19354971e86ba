/*
 * Builds the received-message bubble on top of MessageBubbleView. It names its own layout and
 * exposes a sender label that callers can fill and show or hide. It answers the base class's color
 * queries with fixed theme colors, the default background and the link color for mentions.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class ReceivedMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MessageBubbleView(
        context, attrs, defStyleAttr,
    ) {

    /**
     * Bound by id on first access, so the label can only be used once the layout named by
     * layoutResource is inflated into this view.
     */
    private val senderTextView: TextView by bindView(R.id.message_sender)

    override val layoutResource: Int get() = R.layout.customviews_messagebubbleview_received

    fun setSenderText(text: CharSequence?) {
        senderTextView.text = text
    }

    fun setSenderTextVisible(visible: Boolean) {
        senderTextView.setVisible(visible)
    }

    override fun getPrimaryTextColor(): Int = color(R.color.text_high_emphasis)
    override fun getSecondaryTextColor(): Int = color(R.color.text_low_emphasis)
    override fun getBackgroundColor(): Int = defaultBackgroundColor
    override fun getMentionColor(): Int = colors.link
    /**
     * Returns false here, while the sent bubble returns true.
     */
    override fun isOnLinkColor(): Boolean = false
}
