/*
 * Handles the rename dialog's positive button. An empty name puts an error on the field and keeps
 * the dialog open. Any other name hides the keyboard, closes the dialog and renames the
 * conversation through the activity's controller, with progress on its loading indicator and
 * failures sent to its error handler.
 */
package ch.beekeeper.sdk.ui.activities

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator

import io.reactivex.android.schedulers.AndroidSchedulers

internal class RenameClickListener(
        private val activity: GroupConversationDetailsActivity,
        private val input: EditText,
        private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val name = input.text

        // Only zero-length text is rejected; a name of spaces is sent as it is.
        if (name.isEmpty()) {
            input.error = activity.getString(R.string.error_enter_group_name)
        } else {
            activity.hideSoftKeyboard()
            dialog.dismiss()

            activity.conversationController.rename(activity.conversationId, input.text.toString()).bindLoadingIndicator(activity.loadingIndicator).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { throwable ->
                activity.errorHandler.handle(
                        ErrorHandler
                                .Builder(throwable)
                                .message(R.string.error_failed_to_rename_group)
                                .ignoreOffline()
                )
            }).ownedBy(activity.destroyer)
        }
    }
}
