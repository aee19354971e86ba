/*
 * Binds one MessageReceiptItem to a receipt row: avatar, display name, an optional name extension,
 * and a read icon and time that show only for read receipts. setItem stores the item and refreshes
 * the views. The click listener is set up once in init. On each click it reads the stored item, so
 * it reports the user id of whichever item is bound at that moment as a MessageReceiptClicked
 * event.
 */
package ch.beekeeper.features.chat.ui.messageinfo.views

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

class MessageReceiptViewHolder(
    parent: ViewGroup,
    private val eventListener: (MessageReceiptAdapter.UserEvent) -> Unit,
    private val glide: RequestManager,
) : BaseViewHolder(R.layout.message_receipt_item, parent) {

    /**
     * This is lateinit, so reading it before the first setItem throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messageReceiptItem: MessageReceiptItem

    private val avatar: AvatarView by bindView(R.id.avatar)
    private val displayName: TextView by bindView(R.id.display_name)
    private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
    private val readIcon: ImageView by bindView(R.id.read_icon)
    private val created: TextView by bindView(R.id.created)

    init {
        // The listener is installed once per holder. Because it reads messageReceiptItem when the
        // click happens, rebinding through setItem needs no new listener.
        itemView.setThrottledOnClickListener {
            eventListener(MessageReceiptAdapter.UserEvent.MessageReceiptClicked(messageReceiptItem.userId))
        }
    }

    fun setItem(item: MessageReceiptItem) {
        messageReceiptItem = item
        updateViews(item)
    }

    private fun updateViews(item: MessageReceiptItem) {
        avatar.setAvatarUrl(item.userAvatarUrl, glide)
        displayName.text = item.displayName
        // The extension label is shown only when it has text.
        displayNameExtension.setVisible(item.displayNameExtension.isNotEmpty())
        displayNameExtension.text = item.displayNameExtension
        readIcon.setVisible(item.isRead)
        // The time and the read icon both follow isRead. For unread items the time text is still
        // set but stays hidden.
        created.setVisible(item.isRead)
        created.text = getTime(item)
    }

    private fun getTime(item: MessageReceiptItem): String {
        // A null timestamp gives an empty string instead of a formatted time.
        return item.timestamp?.let { DateUtils.getFormattedTimestamp(context, it) }.orEmpty()
    }
}
