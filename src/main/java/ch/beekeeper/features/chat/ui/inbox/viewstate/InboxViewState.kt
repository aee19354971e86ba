/*
 * Combines the inbox partial states and derives the UI's visibility flags and selection title.
 */
package ch.beekeeper.features.chat.ui.inbox.viewstate

data class InboxViewState(
    val loading: PartialInboxViewState.Loading,
    val inboxItems: PartialInboxViewState.InboxItems,
    val toolbarActions: PartialInboxViewState.ToolbarActions,
) {

    /**
     * These three flags never hold together; when not loading and items exist, all three are
     * false.
     */
    val loadingSpinnerVisible: Boolean get() = loading.data && inboxItems.data.isEmpty()
    val progressBarVisible: Boolean get() = loading.data && inboxItems.data.isNotEmpty()
    val emptyStateVisible: Boolean get() = !loading.data && inboxItems.data.isEmpty()

    // Number of selected items, or empty when nothing is selected
    val actionToolbarTitle: String
        get() {
            val count = inboxItems.data.count { it.isSelected }
            return if (count == 0) "" else count.toString()
        }

    /**
     * Any selected item hides the FAB, matching a non-empty toolbar title.
     */
    val fabHidden: Boolean get() = inboxItems.data.any { it.isSelected }
}
