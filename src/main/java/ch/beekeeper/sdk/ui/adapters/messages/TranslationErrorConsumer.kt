/*
 * RxJava Consumer that hands any Throwable to the holder's handleTranslationError.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import io.reactivex.functions.Consumer

internal class TranslationErrorConsumer(
    private val holder: MessagesAdapter.MessageBubbleViewHolder
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        holder.handleTranslationError(t)
    }
}
