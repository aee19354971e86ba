/*
 * Merges a partial chat state into the full state by swapping in only the matching section and
 * copying the other three unchanged.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object ChatViewStateReducer : ViewStateReducer<ChatViewState, PartialChatViewState> {

    /**
     * The when expression must cover every subclass of the sealed class, so a new partial type
     * needs its own branch here.
     */
    override fun reduce(state: ChatViewState, partialState: PartialChatViewState): ChatViewState = when (partialState) {
        is PartialChatViewState.Messages -> state.copy(messages = partialState)
        is PartialChatViewState.Toolbar -> state.copy(toolbar = partialState)
        is PartialChatViewState.SendButton -> state.copy(sendButton = partialState)
        is PartialChatViewState.ContextMenuDialog -> state.copy(contextMenuDialog = partialState)
    }

}
