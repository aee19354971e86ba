/*
 * Builds the next forgot-pin-code screen state. A back-button partial replaces only the backButton
 * field, and a progress-dialog partial replaces only the progressDialog field, each through a copy
 * of the current state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object ForgotPinCodeViewStateReducer : ViewStateReducer<ForgotPinCodeViewState, PartialForgotPinCodeViewState> {

    override fun reduce(
        state: ForgotPinCodeViewState,
        partialState: PartialForgotPinCodeViewState
    ): ForgotPinCodeViewState {
        return when (partialState) {
            is PartialForgotPinCodeViewState.BackButton -> state.copy(backButton = partialState)
            is PartialForgotPinCodeViewState.ProgressDialog -> state.copy(progressDialog = partialState)
        }
    }
}
