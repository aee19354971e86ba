/*
 * Serves as the shared base for chat bubble rows and binds a regular message's text, time,
 * context-menu visibility and vertical spacing into one bubble view. Long presses and context-menu
 * taps are forwarded to the adapter's listener, tagged with the id of the currently bound message.
 * setItem stores that id before delegating to the base class. clear resets the bubble when the
 * holder is released.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.view.ViewGroup

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageSpacing
import ch.beekeeper.sdk.ui.adapters.ClearableViewHolder
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import kotterknife.bindView

internal abstract class MessageBubbleViewHolder<T : MessageListItem.RegularMessage>(
    layout: Int,
    parent: ViewGroup,
    private val eventListener: (ChatMessageAdapter.UserEvent) -> Unit,
    protected val glide: RequestManager
) : MessageViewHolder<T>(layout, parent), ClearableViewHolder {

    /**
     * The handlers registered in init read this at click time rather than capturing it, so setItem
     * must have run before any of them fires.
     */
    protected lateinit var messageId: MessageId
        private set

    private val messageBubble: MessageBubbleView by bindView(R.id.message_bubble_view)

    init {
        messageBubble.glide = glide

        itemView.setOnLongClickListener {
            eventListener(ChatMessageAdapter.UserEvent.MessageLongPressed(messageId))
            // Returning true consumes the long press, so no ordinary click is also delivered on
            // release.
            true
        }
        messageBubble.contextMenuButton.setThrottledOnClickListener {
            eventListener(ChatMessageAdapter.UserEvent.MessageEllipsisButtonClicked(messageId))
        }
    }

    override fun setItem(item: T) {
        // Stored before delegating, so later taps report this item's id instead of the one
        // previously bound to the recycled holder.
        messageId = item.messageId
        super.setItem(item)
    }

    override fun updateViews(message: T) {
        messageBubble.setMessageText(message.body.localize(context))
        messageBubble.timeText = DateUtils.getFormattedTime(context, message.time)
        messageBubble.contextMenuButton.setVisible(message.hasContextMenu)
        setMessageSpacing(message.topSpacing, message.bottomSpacing)
    }

    private fun setMessageSpacing(topSpacing: MessageSpacing, bottomSpacing: MessageSpacing) {
        // Assumes the item view's layout params are margin params. Assigning them back requests a
        // new layout, so the changed margins take effect.
        val params = (itemView.layoutParams as ViewGroup.MarginLayoutParams)
        params.topMargin = getSpacingPixels(topSpacing)
        params.bottomMargin = getSpacingPixels(bottomSpacing)
        itemView.layoutParams = params
    }

    private fun getSpacingPixels(spacing: MessageSpacing): Int =
        context.resources.getDimensionPixelOffset(
            when (spacing) {
                MessageSpacing.DIFFERENT_GROUPS -> R.dimen.message_vertical_margin
                MessageSpacing.SAME_GROUP_LARGE_TIME_GAP -> R.dimen.message_vertical_time_gap_margin
                MessageSpacing.SAME_GROUP_SMALL_TIME_GAP -> R.dimen.message_vertical_same_group_margin
            }
        )

    override fun clear() {
        messageBubble.reset()
    }
}
