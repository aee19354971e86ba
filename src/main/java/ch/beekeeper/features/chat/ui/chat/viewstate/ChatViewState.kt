/*
 * Holds the whole chat screen state as four parts, each replaced separately.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

data class ChatViewState(
    val messages: PartialChatViewState.Messages,
    val toolbar: PartialChatViewState.Toolbar,
    val sendButton: PartialChatViewState.SendButton,
    val contextMenuDialog: PartialChatViewState.ContextMenuDialog
)
