/*
 * Click listener that ignores which view was clicked and calls the holder's onContextMenuClick.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.view.View

internal class ContextMenuClickListener(
    private val holder: MessagesAdapter.MessageBubbleViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.onContextMenuClick()
    }
}
