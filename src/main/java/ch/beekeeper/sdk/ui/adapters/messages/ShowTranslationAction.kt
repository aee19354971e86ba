/*
 * RxJava Action that, when run, switches the holder's translation views to the TRANSLATION status.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter.Companion.TranslationStatus
import io.reactivex.functions.Action

internal class ShowTranslationAction(
    private val holder: MessagesAdapter.MessageBubbleViewHolder
) : Action {

    override fun run() {
        holder.updateTranslationViews(TranslationStatus.TRANSLATION)
    }
}
