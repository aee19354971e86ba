package ch.beekeeper.sdk.ui.webviews.dtos

/**
 * Holds alert fields; only title has a default, null.
 */
data class ShowAlertDialogParameters(
    val title: String? = null,
    val message: String
)
