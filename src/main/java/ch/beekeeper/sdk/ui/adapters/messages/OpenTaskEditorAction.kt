/*
 * No-argument function object that asks the received-message holder to open its task editor.
 */
package ch.beekeeper.sdk.ui.adapters.messages

internal class OpenTaskEditorAction(
    private val holder: MessagesAdapter.ReceivedMessageViewHolder
) : () -> Unit {

    override fun invoke() {
        holder.openTaskEditor()
    }
}
