package ch.beekeeper.sdk.ui.viewmodels

/**
 * A view model that drives dialogs (see DialogConfig) and gets their results back.
 */
interface WithDialog : ViewModel {

    /**
     * Something the user did in a dialog, e.g. a button click or a selected menu item.
     */
    interface DialogEvent

    fun onDialogEvent(event: DialogEvent)

    fun onDialogCancelled()

}
