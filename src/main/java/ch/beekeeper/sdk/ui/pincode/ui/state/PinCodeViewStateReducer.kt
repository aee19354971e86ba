/*
 * Builds the next pin code entry screen state from the current state and one partial. Avatar,
 * error and dots partials each overwrite just their own field in a copied state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object PinCodeViewStateReducer : ViewStateReducer<PinCodeViewState, PartialPinCodeViewState> {

    override fun reduce(
        state: PinCodeViewState,
        partialState: PartialPinCodeViewState
    ): PinCodeViewState {
        return when (partialState) {
            is PartialPinCodeViewState.Avatar -> state.copy(avatar = partialState)
            is PartialPinCodeViewState.Error -> state.copy(error = partialState)
            is PartialPinCodeViewState.DotsState -> state.copy(dotsState = partialState)
        }
    }
}
