package ch.beekeeper.sdk.ui.viewmodels

/**
 * Builds the next view state from the current one and a partial state.
 */
interface ViewStateReducer<ViewState, PartialViewState> {

    fun reduce(state: ViewState, partialState: PartialViewState): ViewState

}
