/*
 * Builds the next pin-code settings screen state. A biometrics-switch partial replaces only
 * biometricsSwitch and a dialog partial replaces only dialog, so the other field stays as in the
 * current state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object PinCodeSettingsViewStateReducer : ViewStateReducer<PinCodeSettingsViewState, PartialPinCodeSettingsViewState> {

    override fun reduce(
        state: PinCodeSettingsViewState,
        partialState: PartialPinCodeSettingsViewState
    ): PinCodeSettingsViewState {
        return when (partialState) {
            is PartialPinCodeSettingsViewState.BiometricsSwitch -> state.copy(biometricsSwitch = partialState)
            is PartialPinCodeSettingsViewState.Dialog -> state.copy(dialog = partialState)
        }
    }
}
