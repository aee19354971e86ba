/*
 * Feeds chat rows into a RecyclerView. Each MessageListItem subclass maps to one integer view
 * type, that type chooses which holder is built, and binding casts the item back to the subclass
 * that holder expects. Sent and received holders share one subject for user gestures, which
 * callers read as userEvents.
 */
package ch.beekeeper.features.chat.ui.chat.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.views.DateSeparatorViewHolder
import ch.beekeeper.features.chat.ui.chat.views.EventMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.views.ReceivedMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.views.SentMessageViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class ChatMessageAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : DiffAdapter<MessageListItem>() {

    /**
     * Every sent and received holder built here pushes into this subject. Subscribers to
     * userEvents see only events emitted after they subscribe.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    /**
     * Throws for any view type that getItemItemViewType does not produce, so a new item subclass
     * needs a constant and a branch here.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SENT_MESSAGE -> SentMessageViewHolder(
                parent = parent,
                eventListener = userEventSubject::onNext,
                glide = glide
            )
            VIEW_TYPE_RECEIVED_MESSAGE -> ReceivedMessageViewHolder(
                parent = parent,
                eventListener = userEventSubject::onNext,
                glide = glide
            )
            VIEW_TYPE_EVENT_MESSAGE -> EventMessageViewHolder(parent, colors)
            VIEW_TYPE_DATE_SEPARATOR -> DateSeparatorViewHolder(parent)
            else -> throw IllegalArgumentException("Unexpected viewType $viewType")
        }
    }

    override fun getItemItemViewType(position: Int): Int {
        // This when must cover the whole sealed hierarchy, so adding a subclass will not compile
        // until it gets a view type.
        return when (getItemAt(position)) {
            is MessageListItem.RegularMessage.SentMessage -> VIEW_TYPE_SENT_MESSAGE
            is MessageListItem.RegularMessage.ReceivedMessage -> VIEW_TYPE_RECEIVED_MESSAGE
            is MessageListItem.EventMessage -> VIEW_TYPE_EVENT_MESSAGE
            is MessageListItem.DateSeparator -> VIEW_TYPE_DATE_SEPARATOR
        }
    }

    /**
     * The casts work because the two methods above agree. For example, a SentMessage yields type
     * 1, and type 1 builds a SentMessageViewHolder.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        when (holder) {
            is SentMessageViewHolder -> holder.setItem(item as MessageListItem.RegularMessage.SentMessage)
            is ReceivedMessageViewHolder -> holder.setItem(item as MessageListItem.RegularMessage.ReceivedMessage)
            is EventMessageViewHolder -> holder.setItem(item as MessageListItem.EventMessage)
            is DateSeparatorViewHolder -> holder.setItem(item as MessageListItem.DateSeparator)
        }
    }

    /**
     * Rows with equal stableId count as the same row even when their contents differ.
     */
    override fun areItemsTheSame(oldItem: MessageListItem, newItem: MessageListItem): Boolean {
        return oldItem.stableId == newItem.stableId
    }

    /**
     * Gestures that message holders report, each carrying the id of the message acted on.
     */
    sealed class UserEvent {
        class MessageLongPressed(val messageId: MessageId) : UserEvent()
        class MessageEllipsisButtonClicked(val messageId: MessageId): UserEvent()
        class MessageAvatarClicked(val messageId: MessageId): UserEvent()
    }

    companion object {
        private const val VIEW_TYPE_SENT_MESSAGE = 1
        private const val VIEW_TYPE_RECEIVED_MESSAGE = 2
        private const val VIEW_TYPE_EVENT_MESSAGE = 3
        private const val VIEW_TYPE_DATE_SEPARATOR = 4
    }
}
