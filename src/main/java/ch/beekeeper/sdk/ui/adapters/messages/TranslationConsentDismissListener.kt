/*
 * Dialog click handler that does nothing beyond the dialog's own default handling.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import android.content.DialogInterface

internal object TranslationConsentDismissListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // no-op
    }
}
