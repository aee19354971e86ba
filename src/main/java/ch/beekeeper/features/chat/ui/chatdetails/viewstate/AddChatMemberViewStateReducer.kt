package ch.beekeeper.features.chat.ui.chatdetails.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object AddChatMemberViewStateReducer : ViewStateReducer<AddChatMemberViewState, PartialAddChatMemberViewState> {

    /**
     * Each partial state replaces only its own field and copies the rest. The when is exhaustive
     * over the sealed class.
     */
    override fun reduce(state: AddChatMemberViewState, partialState: PartialAddChatMemberViewState): AddChatMemberViewState = when (partialState) {
        is PartialAddChatMemberViewState.Users -> state.copy(users = partialState)
        is PartialAddChatMemberViewState.Loading -> state.copy(loading = partialState)
        is PartialAddChatMemberViewState.Filtering -> state.copy(filtering = partialState)
    }
}
