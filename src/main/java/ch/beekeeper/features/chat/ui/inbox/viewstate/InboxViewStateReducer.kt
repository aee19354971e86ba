package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object InboxViewStateReducer : ViewStateReducer<InboxViewState, PartialInboxViewState> {

    /**
     * Each partial state replaces only its own field and copies the rest. The when is exhaustive
     * over the sealed class.
     */
    override fun reduce(state: InboxViewState, partialState: PartialInboxViewState): InboxViewState = when (partialState) {
        is PartialInboxViewState.Loading -> state.copy(loading = partialState)
        is PartialInboxViewState.InboxItems -> state.copy(inboxItems = partialState)
        is PartialInboxViewState.ToolbarActions -> state.copy(toolbarActions = partialState)
    }
}
