/*
 * Long-click listener that calls the holder's onLongPress and always returns true, so the event
 * counts as consumed.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.view.View

internal class LongPressClickListener(
    private val holder: MessagesAdapter.MessageBubbleViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        holder.onLongPress()

        return true
    }
}
