/*
 * Records a translate event and asks the holder to show the translation. Both happen only while
 * the message wrapper is valid.
 */
package ch.beekeeper.sdk.ui.adapters.messages

internal class ShowTranslationMenuAction(
    private val holder: MessagesAdapter.MessageBubbleViewHolder
) : () -> Unit {

    override fun invoke() {
        if (holder.messageWrapper.isValid) {
            holder.adapter.messageController.trackMessageTranslated(holder.messageWrapper, holder.itemViewType == 0)
            holder.showTranslation()
        }
    }
}
