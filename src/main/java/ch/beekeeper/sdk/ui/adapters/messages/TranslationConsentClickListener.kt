/*
 * Dialog button handler that grants translation consent through the conversation controller. On
 * success it shows the holder's translation; on failure it reports a generic action-failed
 * message.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.content.DialogInterface
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers

internal class TranslationConsentClickListener(
    private val holder: MessagesAdapter.MessageBubbleViewHolder
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Results are delivered on the main thread because both callbacks touch views. The
        // subscription is owned by the adapter's destroyer, and the thrown error is not passed on;
        // offline errors are ignored.
        holder.adapter.conversationController
            .giveTranslationConsent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { holder.showTranslation() },
                { holder.adapter.errorHandler.handle(ErrorHandler.Builder().ignoreOffline().message(R.string.error_action_failed)) }
            )
            .ownedBy(holder.adapter.destroyer)
    }
}
