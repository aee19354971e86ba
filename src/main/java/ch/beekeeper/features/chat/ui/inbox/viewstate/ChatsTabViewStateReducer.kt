package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ChatsTabViewStateReducer : ViewStateReducer<ChatsTabViewState, PartialChatsTabViewState> {

    /**
     * Each partial state replaces only its own field. The when is exhaustive over the sealed class.
     */
    override fun reduce(state: ChatsTabViewState, partialState: PartialChatsTabViewState): ChatsTabViewState = when (partialState) {
        is PartialChatsTabViewState.FABVisible -> state.copy(fabVisible = partialState)
    }
}
