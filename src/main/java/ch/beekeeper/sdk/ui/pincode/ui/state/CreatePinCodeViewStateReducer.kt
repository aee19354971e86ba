/*
 * Turns one partial update into a new full create-pin-code screen state by copying the current
 * state with a single field swapped. The state passed in is not changed, so the caller keeps the
 * returned copy as its next state.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object CreatePinCodeViewStateReducer : ViewStateReducer<CreatePinCodeViewState, PartialCreatePinCodeViewState> {

    /**
     * Each partial replaces only its own part of the state.
     */
    override fun reduce(
        state: CreatePinCodeViewState,
        partialState: PartialCreatePinCodeViewState
    ): CreatePinCodeViewState {
        // The when has no else branch, so a new partial subtype needs its own branch here.
        return when (partialState) {
            is PartialCreatePinCodeViewState.Title -> state.copy(title = partialState)
            is PartialCreatePinCodeViewState.Description -> state.copy(description = partialState)
            is PartialCreatePinCodeViewState.Error -> state.copy(error = partialState)
            is PartialCreatePinCodeViewState.DotsState -> state.copy(dotsState = partialState)
            is PartialCreatePinCodeViewState.InfoButton -> state.copy(infoButton = partialState)
            is PartialCreatePinCodeViewState.Dialog -> state.copy(dialog = partialState)
        }
    }
}
