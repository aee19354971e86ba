/*
 * Activity helpers for reading extras, reporting a load failure by closing the screen, and
 * checking whether an Activity can still host UI.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible

val Activity.context: Context
    get() = this

/**
 * Falls back to a new empty Bundle when there is no intent or no extras.
 */
val Activity.extras: Bundle
    get() = intent?.extras ?: Bundle()

fun Activity.showErrorDialog(
    @StringRes message: Int? = null
) {
    AlertDialog.Builder(context)
        .setMessage(message ?: R.string.error_failed_to_load)
        .setNegativeButton(R.string.btn_ok, null)
        .setOnDismissListener { finish() }
        .showIfPossible() ?: finish()
}

val Activity?.isOperational: Boolean
    get() = this != null && !isFinishing && !isDestroyed
