/*
 * Builds the next enable-biometrics screen state from the current state and a partial. The dialog
 * partial is the only kind handled, and it replaces the dialog field through copy.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object EnableBiometricsViewStateReducer : ViewStateReducer<EnableBiometricsViewState, PartialEnableBiometricsViewState> {

    override fun reduce(
        state: EnableBiometricsViewState,
        partialState: PartialEnableBiometricsViewState
    ): EnableBiometricsViewState {
        return when (partialState) {
            is PartialEnableBiometricsViewState.Dialog -> state.copy(dialog = partialState)
        }
    }
}
