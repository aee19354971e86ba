/*
 * Sealed inbox state pieces, each holding its value in data, combined by InboxViewState.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

import ch.beekeeper.features.chat.ui.inbox.models.InboxItem

sealed class PartialInboxViewState {
    data class Loading(val data: Boolean) : PartialInboxViewState()
    data class InboxItems(val data: List<InboxItem>) : PartialInboxViewState()
    /**
     * Qualified name needed, since ToolbarActions here would mean this nested class.
     */
    data class ToolbarActions(val data: ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions?) :
        PartialInboxViewState()
}
