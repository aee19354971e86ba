/*
 * Binds a message received from another participant into a left-origin bubble with an optional
 * avatar and sender label. The constructor sets the bubble side once and routes avatar taps to the
 * event listener. updateViews runs the shared bubble binding from the base class first, then shows
 * or hides the avatar and sender for each message.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.view.View
import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.customviews.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class ReceivedMessageViewHolder(
    parent: ViewGroup,
    eventListener: (ChatMessageAdapter.UserEvent) -> Unit,
    glide: RequestManager
) : MessageBubbleViewHolder<MessageListItem.RegularMessage.ReceivedMessage>(R.layout.received_message_view, parent, eventListener, glide) {

    /**
     * Wraps the avatar so that its visibility can be switched as a unit.
     */
    private val avatarContainer: View by bindView(R.id.message_avatar_container)

    private val avatar: AvatarView by bindView(R.id.message_avatar)

    private val messageBubble: ReceivedMessageBubbleView by bindView(R.id.message_bubble_view)

    init {
        // Bubble origin for messages received from other participants
        messageBubble.bubbleOrigin = MessageBubbleView.BUBBLE_ORIGIN_LEFT
        avatar.setThrottledOnClickListener(clickListener = View.OnClickListener {
            // messageId is read when the tap happens, so a recycled holder reports the message it
            // is bound to at that moment.
            eventListener.invoke(ChatMessageAdapter.UserEvent.MessageAvatarClicked(messageId))
        })
    }

    override fun updateViews(message: MessageListItem.RegularMessage.ReceivedMessage) {
        super.updateViews(message)
        if (message.showAvatar) {
            avatar.setAvatarUrl(message.avatar, glide)
            avatarContainer.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the avatar's space in the layout, unlike GONE. The old avatar image
            // is left in place, only hidden.
            avatarContainer.visibility = View.INVISIBLE
        }
        // A null sender hides the label, and null is then also passed as its text.
        messageBubble.setSenderTextVisible(message.sender != null)
        messageBubble.setSenderText(message.sender?.localize(context))
    }

}
