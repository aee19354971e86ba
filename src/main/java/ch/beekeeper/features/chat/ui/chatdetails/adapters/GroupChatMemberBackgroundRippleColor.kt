/*
 * Supplies the background ripple color for a GroupChatMemberAdapter view holder as a no-argument
 * function returning an Int.
 */
package ch.beekeeper.features.chat.ui.chatdetails.adapters

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.color

internal class GroupChatMemberBackgroundRippleColor(
    private val holder: GroupChatMemberAdapter.ViewHolder,
): () -> Int {

    /**
     * Resolves the color resource through the holder's context on every call.
     */
    override fun invoke(): Int = holder.context.color(R.color.background_ripple_color)
}
