/*
 * Switches a message bubble from its translation back to the original text. It cancels a
 * translation still loading, records the hide event, and deletes the stored translation in the
 * background.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter.Companion.TranslationStatus

internal class HideTranslationAction(
    private val holder: MessagesAdapter.MessageBubbleViewHolder
) : () -> Unit {

    override fun invoke() {
        // Does nothing at all once the message wrapper is no longer valid.
        if (holder.messageWrapper.isValid) {

            if (holder.translationStatus == TranslationStatus.LOADING) {
                holder.translationDisposable?.dispose()
            }

            holder.adapter.messageController.trackMessageTranslationHidden(holder.messageWrapper, holder.itemViewType == 0)

            // Success is ignored and errors go to the adapter's error handler. The views switch to
            // ORIGINAL right away, without waiting for this deletion.
            holder.adapter.messageController.deleteMessageTranslation(holder.messageWrapper.message!!.id)
                .subscribe(NoOpCompletableAction, TranslationErrorHandlerReference(holder.adapter.errorHandler))
                .ownedBy(holder.adapter.destroyer)

            holder.updateTranslationViews(TranslationStatus.ORIGINAL)
        }
    }
}
