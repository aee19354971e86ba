/*
 * Builds a change-password dialog with old, new and repeated password fields, plus a link to the
 * tenant's forgot-password web page. All wiring happens in the show listener, because the inflated
 * fields and the positive button can only be looked up once the dialog is shown. The OK button's
 * click handler is replaced, so validation failures and request errors keep the dialog open and
 * show a message. The update request is handed to a Destroyer that is destroyed when the dialog is
 * dismissed.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController

import com.google.android.material.snackbar.Snackbar

object PasswordDialog {

    fun build(baseView: View, userController: UserController, tenantDomain: String): Dialog {
        // The buttons get null listeners here; the positive button's real handler is installed in
        // the show listener.
        val dialog = AlertDialog.Builder(baseView.context)
                .setView(R.layout.password_change_dialog)
                .setTitle(R.string.title_change_password)
                .setPositiveButton(R.string.btn_ok, null)
                .setNegativeButton(R.string.btn_cancel, null)
                .create()

        dialog.setOnShowListener {
            val passwordError = dialog.findViewById<TextView>(R.id.password_error)!!
            val oldPasswordInput = dialog.findViewById<EditText>(R.id.input_password_old)!!
            val newPasswordInput = dialog.findViewById<EditText>(R.id.input_password_new)!!
            val newPasswordRepeatInput = dialog.findViewById<EditText>(R.id.input_password_new_repeat)!!
            val forgotPasswordLabel = dialog.findViewById<TextView>(R.id.forgot_password)!!

            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)!!
            // Gives the forgot-password link the same text color as the OK button.
            forgotPasswordLabel.setTextColor(okButton.currentTextColor)
            forgotPasswordLabel.setOnClickListener {
                openForgotPasswordPage(baseView.context, tenantDomain)
                dialog.dismiss()
            }

            // A new Destroyer is created for each show. The subscription below is passed to it
            // with ownedBy, and the dismiss listener calls destroy.
            val destroyer = Destroyer()

            dialog.setOnDismissListener {
                destroyer.destroy()
            }

            // Click listener is set manually to avoid dismissing the dialog if there is error.
            okButton.setOnClickListener { button: View ->
                if ((newPasswordInput.text.toString().isEmpty())) {
                    // An empty new password stops here without showing an error or sending a
                    // request.
                    return@setOnClickListener
                }

                // The comparison is on exact text, so "abc" and "abc " count as different; the
                // error is shown and the dialog stays open.
                if (newPasswordInput.text.toString() != newPasswordRepeatInput.text.toString()) {
                    passwordError.setText(R.string.error_passwords_dont_match)
                    return@setOnClickListener
                }

                // The button stays disabled while the request is running so repeated taps do not
                // send it again; doOnTerminate re-enables it after both success and error.
                button.isEnabled = false
                userController.updatePassword(oldPasswordInput.text.toString(), newPasswordInput.text.toString())
                    .doOnTerminate {
                        button.isEnabled = true
                    }
                    .subscribe({
                        dialog.dismiss()
                        Snackbar.make(baseView, R.string.warning_password_changed, Snackbar.LENGTH_LONG).show()
                    }, {
                        // For a bad-request response the server's message is shown; any other
                        // failure shows the generic connection error.
                        if (it is BeekeeperServiceException && it.isBadRequest) {
                            passwordError.text = it.message
                        } else {
                            passwordError.setText(R.string.error_connection_generic)
                        }
                    })
                    .ownedBy(destroyer)
            }
        }

        return dialog
    }

    /**
     * Appends the "forgot-password" path segment to the tenant's base URL and opens it with an
     * ACTION_VIEW intent from the base view's context.
     */
    private fun openForgotPasswordPage(context: Context, tenantDomain: String) {
        val uri = BeekeeperUrls.getBaseUrl(tenantDomain).buildUpon()
            .appendPath("forgot-password")
            .build()

        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
