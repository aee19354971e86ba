/*
 * No-argument function object that asks the received-message holder to copy its message text.
 */
package ch.beekeeper.sdk.ui.adapters.messages

internal class CopyMessageTextAction(
    private val holder: MessagesAdapter.ReceivedMessageViewHolder
) : () -> Unit {

    override fun invoke() {
        holder.copyMessageText()
    }
}
