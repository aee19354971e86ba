/*
 * Builds the SDK's standard alert and progress dialogs, and wraps the interactive ones in a Maybe
 * that shows its dialog only when subscribed. Each Maybe shows its dialog through showIfPossible
 * and completes empty at once if no live activity can host it. The button and dismiss listeners
 * share one emitter, so the first signal to reach it decides what the subscriber gets.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.EditText
import android.widget.ProgressBar

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

object CommonDialogs {

    /**
     * Returns the dialog without showing it, so the caller decides when to show it. Either
     * callback may be null, and that button then only closes the dialog.
     */
    fun createDiscardWarning(context: Context, saveListener: (() -> Unit)?, discardListener: (() -> Unit)?): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.title_pending_changes))
            .setMessage(R.string.warning_pending_changes)
            .setPositiveButton(R.string.btn_save, DiscardSaveListener(saveListener))
            .setNegativeButton(R.string.btn_discard, DiscardDiscardListener(discardListener))
            .setNeutralButton(R.string.btn_cancel, null)
            .create()
    }

    private class DiscardSaveListener(val saveListener: (() -> Unit)?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            saveListener?.invoke()
        }
    }

    private class DiscardDiscardListener(val discardListener: (() -> Unit)?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            discardListener?.invoke()
        }
    }


    @JvmOverloads
    fun showProgressDialog(context: Context, colors: BeekeeperColors, @StringRes message: Int = R.string.status_pending): ProgressDialog? {
        // A finishing activity can no longer host a window, so no dialog is created and the caller
        // gets null.
        if (context is Activity && context.isFinishing) {
            return null
        }

        val dialog = ProgressDialog.show(context, null, context.getString(message))
        // Tints the indeterminate spinner with the link color; the safe calls skip the tint if the
        // view or its drawable is absent.
        dialog.findViewById<ProgressBar>(android.R.id.progress)?.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(colors.link, PorterDuff.Mode.SRC_IN)
        return dialog
    }


    /**
     * Succeeds on any dismissal, whether by OK or by cancelling, so the subscriber learns only
     * that the message was closed.
     */
    fun showMessageDialog(context: Context, message: CharSequence): Maybe<Unit> {
        return Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, null)
                .setOnDismissListener(MessageDismissListener(emitter))
                .showIfPossible() ?: emitter.onComplete()
        }
    }

    private class MessageDismissListener(private val emitter: MaybeEmitter<Unit>) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            emitter.onSuccess(Unit)
        }
    }


    /**
     * Only OK produces a value; Cancel, back or any other dismissal completes empty. OK's click
     * reaches the emitter before the dismiss that follows it, and that later onComplete is ignored
     * because the emitter has already terminated.
     */
    fun showConfirmDialog(context: Context, message: CharSequence): Maybe<Unit> {
        return Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, ConfirmPositiveListener(emitter))
                .setNegativeButton(R.string.btn_cancel, null)
                .setOnDismissListener(ConfirmDismissListener(emitter))
                .showIfPossible() ?: emitter.onComplete()
        }
    }

    private class ConfirmPositiveListener(private val emitter: MaybeEmitter<Unit>) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            emitter.onSuccess(Unit)
        }
    }

    private class ConfirmDismissListener(private val emitter: MaybeEmitter<Unit>) :
        DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            emitter.onComplete()
        }
    }


    /**
     * Emits the entered user name and password as a pair when OK is pressed, and either string can
     * be empty. Cancelling completes without a value.
     */
    fun showPasswordDialog(context: Context): Maybe<Pair<String, String>> {
        return Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setView(R.layout.password_dialog)
                .setPositiveButton(R.string.btn_ok) { di, _ ->
                    val dialog = di as AlertDialog
                    // The layout must contain both input IDs, or the non-null assertion throws
                    // inside the click handler.
                    val userName = dialog.findViewById<EditText>(R.id.input_username)!!.text.toString()
                    val password = dialog.findViewById<EditText>(R.id.input_password)!!.text.toString()
                    emitter.onSuccess(userName to password)
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .setOnDismissListener(PasswordDismissListener(emitter))
                .showIfPossible() ?: emitter.onComplete()
        }
    }

    /**
     * Completes on every dismissal; after an OK click the emitter has already succeeded, so this
     * call then has no effect.
     */
    private class PasswordDismissListener(private val emitter: MaybeEmitter<Pair<String, String>>) :
        DialogInterface.OnDismissListener {

        override fun onDismiss(dialog: DialogInterface?) {
            emitter.onComplete()
        }
    }
}
