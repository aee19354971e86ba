/*
 * Sealed updates for PIN settings: the biometrics switch, and a dialog with optional title and
 * message that is hidden by default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal sealed class PartialPinCodeSettingsViewState {
    /**
     * comesFromUserAction is false unless the caller passes it.
     */
    data class BiometricsSwitch(
        val isChecked: Boolean,
        val comesFromUserAction: Boolean = false
    ) : PartialPinCodeSettingsViewState()

    data class Dialog(
        val titleId: Int? = null,
        val messageId: Int? = null,
        val visible: Boolean = false
    ) : PartialPinCodeSettingsViewState()
}
