package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.ui.chat.models.MessageListItem

/**
 * Base of the chat list rows: inflates the row layout and redraws the row from each bound item.
 */
internal abstract class MessageViewHolder<T : MessageListItem>(
    @LayoutRes layout: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    val context: Context get() = itemView.context

    /**
     * The item bound last, or null before the first bind.
     */
    protected var item: T? = null
        private set

    open fun setItem(item: T) {
        this.item = item
        updateViews(item)
    }

    abstract fun updateViews(message: T)
}
