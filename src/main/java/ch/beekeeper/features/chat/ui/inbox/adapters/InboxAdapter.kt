package ch.beekeeper.features.chat.ui.inbox.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.models.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

/**
 * Rows show the chat avatar, title, last message snippet, date, unread count and a muted icon.
 * Unread chats are emphasized and selected chats highlighted. Taps and long presses reach the
 * caller only through userEvents.
 */
class InboxAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : DiffAdapter<InboxItem>() {

    /**
     * A PublishSubject does not replay, so taps made before anyone subscribes are lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * One row per chat, so an item keeps its row when its last message or selection changes.
     */
    override fun areItemsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean {
        return oldItem.chatId == newItem.chatId
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.inbox_item, parent) {

        private val avatar by bindView<AvatarView>(R.id.inbox_item_avatar)
        private val title by bindView<TextView>(R.id.inbox_item_title)
        private val snippet by bindView<TextView>(R.id.inbox_item_snippet)
        private val date by bindView<TextView>(R.id.inbox_item_date)
        private val unreadCount by bindView<TextView>(R.id.inbox_item_unread_count)
        private val mutedIcon by bindView<ImageView>(R.id.inbox_item_muted_icon)

        private val backgroundRippleColor by lazy(BackgroundRippleColor(this))
        private val unreadTextColor by lazy(UnreadTextColor(this))
        private val readTextColor by lazy { snippet.currentTextColor }

        private var chatId: ChatId? = null

        init {
            itemView.setOnClickListener {
                chatId?.let { userEventSubject.onNext(UserEvent.InboxItemClicked(it)) }
            }
            itemView.setOnLongClickListener {
                chatId?.let { userEventSubject.onNext(UserEvent.InboxItemLongPressed(it)) }
                true
            }
        }

        fun setItem(item: InboxItem) {
            // Read before the first change of the snippet color, so it keeps the layout's color.
            val readColor = readTextColor
            chatId = item.chatId

            avatar.setAvatarUrl(item.avatarUrl, glide)
            title.text = item.title.localize(context)
            snippet.text = item.snippet.localize(context)
            date.text = DateUtils.getFormattedTimestamp(context, item.updated)
            mutedIcon.setVisible(item.isMuted())

            val unread = item.isUnread()
            unreadCount.setVisible(unread)
            unreadCount.text = item.unreadMessageCount.toString()
            unreadCount.background?.setTint(colors.link)
            title.setTypeface(null, if (unread) Typeface.BOLD else Typeface.NORMAL)
            snippet.setTextColor(if (unread) unreadTextColor else readColor)

            itemView.setBackgroundColor(if (item.isSelected) backgroundRippleColor else Color.TRANSPARENT)
        }
    }

    sealed class UserEvent {
        class InboxItemClicked(val chatId: ChatId) : UserEvent()
        class InboxItemLongPressed(val chatId: ChatId) : UserEvent()
    }
}
