/*
 * On click, builds the profile URL for the message's user id and opens it through LinkHandler.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.view.View
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.utils.LinkHandler

internal class OpenProfileClickListener(
    private val holder: MessagesAdapter.ReceivedMessageViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Nothing happens if the message or its userId is null.
        holder.messageWrapper.message?.userId?.let {
            LinkHandler.handle(holder.context, UrlRepository.profileUrl(it))
        }
    }
}
