/*
 * Shows a date separator row in the chat message list by writing the item's date, formatted for
 * the current context by the shared date helper, into a single bound text view.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.utils.DateUtils

import kotterknife.bindView

internal class DateSeparatorViewHolder(parent: ViewGroup) : MessageViewHolder<MessageListItem.DateSeparator>(R.layout.message_date_separator_view, parent) {

    protected val dateView: TextView by bindView(R.id.message_date)

    override fun updateViews(message: MessageListItem.DateSeparator) {
        dateView.text = DateUtils.getFormattedDate(context, message.date)
    }
}
