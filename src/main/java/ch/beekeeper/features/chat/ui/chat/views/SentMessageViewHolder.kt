/*
 * Binds a message sent by the current user into a right-origin bubble. After the shared bubble
 * binding runs, it shows a receipt badge only when the message has a receipt state.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.SentMessageBubbleView
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class SentMessageViewHolder(
    parent: ViewGroup,
    eventListener: (ChatMessageAdapter.UserEvent) -> Unit,
    glide: RequestManager
) : MessageBubbleViewHolder<MessageListItem.RegularMessage.SentMessage>(R.layout.sent_message_view, parent, eventListener, glide) {

    private val messageBubble: SentMessageBubbleView by bindView(R.id.message_bubble_view)

    init {
        // Bubble origin for messages sent by the current user
        messageBubble.bubbleOrigin = MessageBubbleView.BUBBLE_ORIGIN_RIGHT
    }

    /**
     * The base binding runs first, and the badge is set after it on each bind so that a recycled
     * holder does not keep a stale badge.
     */
    override fun updateViews(message: MessageListItem.RegularMessage.SentMessage) {
        super.updateViews(message)
        // A null receipt state hides the badge and leaves the previous receipt state on the bubble
        // unchanged.
        if (message.messageReceiptState != null) {
            messageBubble.setMessageReceiptState(message.messageReceiptState)
            messageBubble.setMessageReceiptBadgeVisible(true)
        } else {
            messageBubble.setMessageReceiptBadgeVisible(false)
        }
    }

}
