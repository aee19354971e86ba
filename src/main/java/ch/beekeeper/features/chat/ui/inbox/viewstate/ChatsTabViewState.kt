/*
 * Wraps the chats tab's single partial state, the FAB visibility flag.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

data class ChatsTabViewState(
    val fabVisible: PartialChatsTabViewState.FABVisible,
)
