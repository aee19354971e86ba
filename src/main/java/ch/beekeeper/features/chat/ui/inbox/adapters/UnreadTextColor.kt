/*
 * Returns the high-emphasis text color, looked up from the holder's context each time this
 * function object is invoked.
 */
package ch.beekeeper.features.chat.ui.inbox.adapters

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.color

internal class UnreadTextColor(
    private val holder: InboxAdapter.ViewHolder
) : () -> Int {

    override fun invoke() = holder.context.color(R.color.text_high_emphasis)
}
