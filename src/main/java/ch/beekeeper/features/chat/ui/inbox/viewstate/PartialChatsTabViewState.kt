/*
 * Sealed set of chats tab state pieces; FAB visibility is its only case.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

sealed class PartialChatsTabViewState {
    data class FABVisible(val data: Boolean) : PartialChatsTabViewState()
}
