/*
 * Logs errors and, once a view is attached, shows them as a snackbar or an alert dialog. The
 * handle overloads and handleActionError wrap the throwable in a Builder that carries the message,
 * display mode, offline policy and retry/cancel callbacks. handle(Builder) then logs, filters
 * through shouldShowError, picks the text and dispatches to SnackbarUtil or showErrorDialog.
 * baseView is shared state that must be set before anything appears, since it supplies the context
 * and the snackbar anchor.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.UIScope
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import javax.inject.Inject

@UIScope
class ErrorHandler @Inject constructor(
        private val network: ConnectivityService
) {

    var baseView: View? = null

    fun handle(error: Throwable) {
        handle(Builder(error))
    }

    fun handle(error: Throwable, messageResId: Int) {
        handle(Builder(error).message(messageResId))
    }

    fun handle(error: Throwable, message: String) {
        handle(Builder(error).message(message))
    }

    /**
     * Sets ignoreOffline so a failure still reaches the user while offline; a
     * BeekeeperServiceException then shows the no-connection text.
     */
    fun handleActionError(error: Throwable) {
        handle(Builder(error).ignoreOffline())
    }

    fun handle(builder: Builder) {
        builder.error?.let { logException(this, it) }

        // Logging above runs regardless; without a view nothing is shown, and the !! dereferences
        // further down rely on this check.
        if (baseView == null) return

        if (shouldShowError(builder)) {
            // Order matters: offline service errors show the no-connection text even if a custom
            // message was set, and online bad requests with a server message show that message.
            // Everything else uses the builder's text, which may be null.
            val message = when {
                network.isConnected.not() && builder.error is BeekeeperServiceException ->
                    getString(R.string.error_no_connection)
                builder.error is BeekeeperServiceException && builder.error.isBadRequest && builder.error.message != null ->
                    builder.error.message
                else ->
                    builder.getMessage(baseView!!.context)
            }
            showErrorMessage(message, builder.dialog, builder.retryAction, builder.cancelAction)
        }
    }

    /**
     * Authentication errors are never shown; otherwise an error shows when online, or when
     * ignoreOffline or dialog is set. For example, offline with a default Builder returns false,
     * so the no-connection branch is reached only through those two flags.
     */
    private fun shouldShowError(builder: Builder): Boolean {
        return (builder.error is BeekeeperServiceException && builder.error.isAuthenticationError).not() &&
                (network.isConnected || builder.ignoreOffline || builder.dialog)
    }

    private fun showErrorMessage(
            message: CharSequence?,
            dialog: Boolean,
            retryAction: (() -> Unit)?,
            cancelAction: (() -> Unit)?
    ) {
        // A null message shows nothing, for example handle(error) on a non-service error with no
        // message set.
        if (message == null) return

        if (dialog) {
            showErrorDialog(message, retryAction, cancelAction)
        } else {
            SnackbarUtil.show(baseView!!, message)
        }
    }

    private fun showErrorDialog(
            message: CharSequence,
            retryAction: (() -> Unit)?,
            cancelAction: (() -> Unit)?
    ) {
        val dialogBuilder = AlertDialog.Builder(baseView!!.context)
                .setMessage(message)

        // Cancel calls dialog.cancel(), which fires the cancel listener below and runs
        // cancelAction; OK only dismisses, which does not fire it.
        if (retryAction != null) {
            dialogBuilder
                    .setPositiveButton(R.string.btn_retry) { _, _ -> retryAction() }
                    .setNegativeButton(R.string.btn_cancel) { dialog, _ -> dialog.cancel() }
        } else {
            dialogBuilder.setPositiveButton(R.string.btn_ok) { dialog, _ -> dialog.dismiss() }
        }

        dialogBuilder.setOnCancelListener { cancelAction?.invoke() }

        dialogBuilder.showIfPossible()
    }

    private fun getString(@StringRes resId: Int) = baseView?.context?.getString(resId)

    /**
     * message and messageResId exclude each other, because each setter clears the other, so the
     * last call wins.
     */
    class Builder(val error: Throwable? = null) {
        @StringRes
        var messageResId: Int? = null
            private set
        var message: CharSequence? = null
            private set
        var dialog: Boolean = false
            private set
        var ignoreOffline: Boolean = false
            private set
        var retryAction: (() -> Unit)? = null
            private set
        var cancelAction: (() -> Unit)? = null
            private set

        fun message(@StringRes resId: Int): Builder {
            messageResId = resId
            message = null
            return this
        }

        fun message(message: CharSequence?): Builder {
            this.message = message
            messageResId = null
            return this
        }

        fun dialog(): Builder {
            dialog = true
            return this
        }

        fun retry(action: (() -> Unit)?): Builder {
            retryAction = action
            return this
        }

        fun cancel(action: (() -> Unit)?): Builder {
            cancelAction = action
            return this
        }

        fun ignoreOffline(): Builder {
            ignoreOffline = true
            return this
        }

        fun getMessage(context: Context): CharSequence? {
            return message ?: messageResId?.let(context::getString)
        }
    }
}
