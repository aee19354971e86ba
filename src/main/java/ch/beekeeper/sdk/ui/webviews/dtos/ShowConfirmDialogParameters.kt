package ch.beekeeper.sdk.ui.webviews.dtos

/**
 * Same fields as ShowConfirmDialogEvent; only title defaults to null.
 */
data class ShowConfirmDialogParameters(
    val title: String? = null,
    val message: String,
    val confirmButton: SelectableOption,
    val cancelEvent: BridgeEventMessage
)
