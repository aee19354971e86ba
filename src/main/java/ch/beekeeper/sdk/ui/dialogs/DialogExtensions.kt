/*
 * Shows dialogs only while a live activity can host them, and recolors AlertDialog buttons.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

// True if the context itself, or one of up to two wrapped base contexts, is a non-finishing activity.
val Context.canDisplayDialog: Boolean
    get() {
        // A ContextThemeWrapper around an activity, for example, passes the second check; nesting
        // deeper than two wrappers yields false.
        val canDisplay = (this as? Activity)?.isFinishing == false ||
            ((this as? ContextWrapper)?.baseContext as? Activity)?.isFinishing == false ||
            (((this as? ContextWrapper)?.baseContext as? ContextWrapper)?.baseContext as? Activity)?.isFinishing == false
        return canDisplay
    }

/**
 * Returns the shown dialog, or null when it was not shown, which callers pair with ?: to finish
 * their streams.
 */
fun AlertDialog.Builder.showIfPossible(): AlertDialog? {
    return if (context.canDisplayDialog) show() else null
}

fun Dialog.showIfPossible() {
    if (context.canDisplayDialog) show()
}

/**
 * getButton returns a button only once the dialog is shown, so call this after show().
 */
fun AlertDialog.setButtonToDestructive() {
    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.action_warning))
}

fun AlertDialog.applyThemeColorsToButtons(colors: BeekeeperColors) {
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colors.link)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colors.link)
    getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(colors.link)
}
