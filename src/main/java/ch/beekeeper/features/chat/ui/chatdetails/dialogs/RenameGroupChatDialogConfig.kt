package ch.beekeeper.features.chat.ui.chatdetails.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

/**
 * Config for the group chat rename dialogs.
 * Responsibility is to create an [AlertDialog] that will allow the user to change the group chat title.
 *
 * @param title initial title of the group chat
 */
class RenameGroupChatDialogConfig(val title: String) : DialogConfig {

    override fun createDialog(context: Context, viewModel: WithDialog): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.group_chat_rename_dialog, null)
        val text = view.findViewById<EditText>(R.id.group_chat_rename_textbox)

        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setTitle(R.string.title_rename_chat)
            .setMessage(R.string.label_rename_chat)
            .setPositiveButton(R.string.btn_rename, null) // null listener here because we want to override it later
            .setNegativeButton(R.string.btn_cancel) { _, _ -> viewModel.onDialogCancelled() }
            .setOnCancelListener { viewModel.onDialogCancelled() }
            .create()

        // The button only exists once the dialog is shown, so its listener is attached here.
        dialog.setOnShowListener {
            // Replacing the click listener stops the dialog from dismissing automatically, so
            // invalid input keeps it open with an error.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {

                //Some validation
                if (text.text.isBlank()) {
                    text.error = context.getString(R.string.error_enter_group_name)
                    return@setOnClickListener
                }
                // The raw text is measured, so leading and trailing spaces count toward the limit.
                if (text.text.length > context.integer(R.integer.group_chat_title_character_limit)) {
                    text.error = context.getString(R.string.error_character_limit_exceeded)
                    return@setOnClickListener
                }

                // Only the event is sent; the dialog is not dismissed here.
                viewModel.onDialogEvent(Submitted(text.text.toString()))
            }
        }

        // Prefilled before showing, so the dialog opens with the current title.
        text.setText(title)
        text.requestFocus()
        // Keeps the keyboard up as soon as the dialog appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    class Submitted(val title: String) : WithDialog.DialogEvent

}
