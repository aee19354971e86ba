/*
 * Builds the sent-message bubble: its layout, a receipt-state icon and the colors the base bubble
 * asks for. setMessageReceiptState maps each receipt state to an icon, and the read icons get the
 * link color on named vector paths. The color overrides switch from link-based colors to plain
 * theme colors when the message text is only big emojis. Long-click listeners are shared with the
 * receipt icon.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import ch.beekeeper.sdk.core.model.MessageReceiptState
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setVectorImageWithCustomPathsColor
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class SentMessageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    MessageBubbleView(
        context, attrs, defStyleAttr
    ) {

    private val messageReceiptStateView: ImageView by bindView(R.id.message_receipt_state)

    /**
     * Each icon is loaded once on first use and reused for every SENT or SENDING update, while the
     * read and failed icons are set anew on each call.
     */
    private val iconMessageSending: Drawable? by lazy {
        drawable(R.drawable.ic_message_sending)
    }

    private val iconMessageSent: Drawable? by lazy {
        drawable(R.drawable.ic_message_sent)
    }

    override val layoutResource: Int get() = R.layout.customviews_messagebubbleview_sent

    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        // This forwarding makes a long press on the receipt icon reach the same listener as a long
        // press on the bubble.
        super.setOnLongClickListener(l)
        messageReceiptStateView.setOnLongClickListener(l)
    }

    fun setMessageReceiptState(receiptType: MessageReceiptState) {
        // Any state not matched by a branch clears the icon.
        when (receiptType) {
            MessageReceiptState.READ -> {
                messageReceiptStateView.setVectorImageWithCustomPathsColor(
                    R.drawable.ic_message_read,
                    colors.link,
                    R.string.link_color_vector_path_name_1
                )
            }

            MessageReceiptState.PARTIALLY_READ -> {
                // The partially read icon tints two named paths with the link color; the read icon
                // tints only one.
                messageReceiptStateView.setVectorImageWithCustomPathsColor(
                    R.drawable.ic_message_partial_read,
                    colors.link,
                    R.string.link_color_vector_path_name_1,
                    R.string.link_color_vector_path_name_2
                )
            }

            MessageReceiptState.SENT -> {
                messageReceiptStateView.setImageDrawable(iconMessageSent)
            }

            MessageReceiptState.SENDING -> {
                messageReceiptStateView.setImageDrawable(iconMessageSending)
            }

            MessageReceiptState.FAILED -> {
                messageReceiptStateView.setImageResource(R.drawable.ic_message_failed)
            }

            else -> messageReceiptStateView.setImageDrawable(null)
        }
    }

    fun setMessageReceiptBadgeVisible(isVisible: Boolean) {
        messageReceiptStateView.setVisible(isVisible)
    }

    /**
     * All three color methods fall back to theme colors and the default background together when
     * the text is only big emojis, and otherwise use the link color and its contrast color.
     */
    override fun getPrimaryTextColor(): Int =
        if (messageTextView.isBigEmojisOnly) {
            color(R.color.text_high_emphasis)
        } else {
            colors.linkContrast
        }

    override fun getSecondaryTextColor(): Int =
        if (messageTextView.isBigEmojisOnly) {
            color(R.color.text_low_emphasis)
        } else {
            // Secondary text is the link-contrast color with its alpha adjusted by
            // ALPHA_SECONDARY_TEXT, so it looks slightly fainter than primary text.
            ColorUtils.adjustAlpha(
                colors.linkContrast,
                ALPHA_SECONDARY_TEXT
            )
        }

    override fun getBackgroundColor(): Int =
        if (messageTextView.isBigEmojisOnly) {
            defaultBackgroundColor
        } else {
            colors.link
        }

    override fun getMentionColor(): Int = colors.linkContrast
    override fun isOnLinkColor(): Boolean = true

    companion object {
        private const val ALPHA_SECONDARY_TEXT = 0.86F
    }
}
