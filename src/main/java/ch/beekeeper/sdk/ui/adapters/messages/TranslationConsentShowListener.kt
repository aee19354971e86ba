/*
 * When the dialog appears, gives its consent body text view a LinkMovementMethod so links in it
 * respond to taps.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView

internal object TranslationConsentShowListener : DialogInterface.OnShowListener {

    /**
     * The cast and !! throw if the dialog is not an AlertDialog or lacks the consent body view.
     */
    override fun onShow(di: DialogInterface) {
        (di as AlertDialog)
            .findViewById<View>(R.id.consent_dialog_body)!!
            .let { it as LinkifyTextView }
            .movementMethod = LinkMovementMethod.getInstance()
    }
}
