package ch.beekeeper.features.chat.ui.creation.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ChatCreationViewStateReducer : ViewStateReducer<ChatCreationViewState, PartialChatCreationViewState> {

    /**
     * Each partial state replaces only its own field and copies the rest. The when is exhaustive
     * over the sealed class.
     */
    override fun reduce(state: ChatCreationViewState, partialState: PartialChatCreationViewState): ChatCreationViewState = when (partialState) {
        is PartialChatCreationViewState.Users -> state.copy(users = partialState)
        is PartialChatCreationViewState.Loading -> state.copy(loading = partialState)
        is PartialChatCreationViewState.Filtering -> state.copy(filtering = partialState)
    }
}
