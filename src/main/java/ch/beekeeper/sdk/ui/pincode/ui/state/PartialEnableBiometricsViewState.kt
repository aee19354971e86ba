/*
 * Holds the enable-biometrics dialog state in one sealed subtype; by default the dialog is hidden
 * and has no text.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal sealed class PartialEnableBiometricsViewState {
    data class Dialog(
        val titleId: Int? = null,
        val messageId: Int? = null,
        val visible: Boolean = false
    ) : PartialEnableBiometricsViewState()
}
