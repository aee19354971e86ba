/*
 * Shows long snackbars from string resources or text, and holds messages whose view belongs to a
 * finishing Activity in a shared queue that showEnqueued later drains in insertion order.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import ch.beekeeper.sdk.ui.activities.Activity
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {

    private val queue = ArrayList<CharSequence>()

    fun show(
        view: View,
        @StringRes message: Int,
        @StringRes actionLabel: Int = 0,
        action: (() -> Unit)? = null
    ) {
        val messageText = view.context.getString(message)
        show(view, messageText, actionLabel, action)
    }

    fun show(
        view: View,
        message: CharSequence,
        @StringRes actionLabel: Int = 0,
        action: (() -> Unit)? = null
    ) {
        // Only the message text is queued, so any action label and callback are dropped for queued
        // messages.
        if (view.context is Activity && (view.context as Activity).isFinishing) {
            queue.add(message)
        } else {
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            if (action != null) {
                snackbar.setAction(actionLabel) { action() }
            }
            snackbar.show()
        }
    }

    /**
     * Does nothing when the context is not an Activity or it has no baseView.
     */
    fun show(context: Context, @StringRes message: Int) {
        (context as? Activity)?.baseView?.let { show(it, message) }
    }

    fun show(context: Context, message: CharSequence) {
        (context as? Activity)?.baseView?.let { show(it, message) }
    }

    /**
     * The caller decides how each queued message is shown, and the queue is emptied afterwards.
     */
    fun showEnqueued(showSnackbar: (CharSequence) -> Unit) {
        queue.forEach(showSnackbar)
        queue.clear()
    }
}
