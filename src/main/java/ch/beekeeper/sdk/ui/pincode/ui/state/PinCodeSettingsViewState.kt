/*
 * Snapshot of the settings screen holding its switch and dialog parts; each part is null by
 * default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal data class PinCodeSettingsViewState(
    val biometricsSwitch: PartialPinCodeSettingsViewState.BiometricsSwitch? = null,
    val dialog: PartialPinCodeSettingsViewState.Dialog? = null
)
