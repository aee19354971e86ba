/*
 * Combines the user list, loading flag and filtering flag into one state for rendering the view.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewstate

/**
 * ViewState - State required to display view.
 */
data class AddChatMemberViewState(
    val users: PartialAddChatMemberViewState.Users,
    val loading: PartialAddChatMemberViewState.Loading,
    val filtering: PartialAddChatMemberViewState.Filtering,
) {
    /**
     * True only when filtering is on, loading is off and the user list is empty.
     */
    val emptyStateVisible: Boolean
        get() = filtering.data && !loading.data && users.data.isEmpty()
}
