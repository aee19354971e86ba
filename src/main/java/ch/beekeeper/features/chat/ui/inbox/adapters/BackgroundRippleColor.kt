/*
 * Returns the ripple background color, looked up from the holder's context anew on every
 * invocation rather than cached.
 */
package ch.beekeeper.features.chat.ui.inbox.adapters

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.extensions.color

internal class BackgroundRippleColor(
    private val holder: InboxAdapter.ViewHolder
) : () -> Int {

    override fun invoke() = holder.context.color(R.color.background_ripple_color)
}
