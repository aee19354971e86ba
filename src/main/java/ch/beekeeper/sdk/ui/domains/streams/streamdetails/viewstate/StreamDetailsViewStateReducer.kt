/*
 * Folds a PartialStreamDetailsViewState into StreamDetailsViewState. It copies the state with only
 * the matching slot replaced, either stream or loading.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

/**
 * internal, so only this module can use the reducer.
 */
internal object StreamDetailsViewStateReducer : ViewStateReducer<StreamDetailsViewState, PartialStreamDetailsViewState> {

    override fun reduce(
        state: StreamDetailsViewState,
        partialState: PartialStreamDetailsViewState
    ): StreamDetailsViewState {
        return when (partialState) {
            is PartialStreamDetailsViewState.Stream -> state.copy(stream = partialState)
            is PartialStreamDetailsViewState.Loading -> state.copy(loading = partialState)
        }
    }
}
