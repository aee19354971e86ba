/*
 * Dialog event reporting which of the two alert dialog buttons was clicked.
 */
package ch.beekeeper.sdk.ui.dialogs.events

import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class AlertDialogButtonClicked(
    val button: Button
) : WithDialog.DialogEvent {

    enum class Button {
        POSITIVE, NEGATIVE
    }
}
