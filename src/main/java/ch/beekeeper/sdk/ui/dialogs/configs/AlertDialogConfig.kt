/*
 * Holds an alert dialog's text as Localizable values and builds the dialog on demand. createDialog
 * localizes the title, message and labels with the given context. It reports button clicks to the
 * view model as AlertDialogButtonClicked events and a cancel through onDialogCancelled.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class AlertDialogConfig(
    val message: Localizable,
    val positiveButtonLabel: Localizable,
    val negativeButtonLabel: Localizable? = null,
    val title: Localizable? = null,
) : DialogConfig {

    override fun createDialog(context: Context, viewModel: WithDialog): AlertDialog {
        return AlertDialog.Builder(context).apply {
            title?.let { setTitle(it.localize(context)) }
            setMessage(message.localize(context))

            setPositiveButton(positiveButtonLabel.localize(context)) { _: DialogInterface, _: Int ->
                viewModel.onDialogEvent(AlertDialogButtonClicked(AlertDialogButtonClicked.Button.POSITIVE))
            }

            // The negative button is added only when a label is given; with null the dialog shows
            // just the positive button.
            negativeButtonLabel?.let {
                setNegativeButton(it.localize(context)) { _: DialogInterface, _: Int ->
                    viewModel.onDialogEvent(AlertDialogButtonClicked(AlertDialogButtonClicked.Button.NEGATIVE))
                }
            }

            setOnCancelListener { viewModel.onDialogCancelled() }
        }.create()
    }

}
