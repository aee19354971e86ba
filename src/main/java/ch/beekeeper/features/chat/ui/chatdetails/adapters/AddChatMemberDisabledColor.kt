/*
 * Supplies the disabled text color for an AddChatMemberAdapter view holder as a function returning
 * an Int.
 */
package ch.beekeeper.features.chat.ui.chatdetails.adapters

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.color

internal class AddChatMemberDisabledColor(
    private val holder: AddChatMemberAdapter.ViewHolder,
) : () -> Int {

    /**
     * Resolves the color resource anew on each call.
     */
    override fun invoke(): Int = holder.context.color(R.color.text_disabled)
}
