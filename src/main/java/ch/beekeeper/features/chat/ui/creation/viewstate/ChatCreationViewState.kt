package ch.beekeeper.features.chat.ui.creation.viewstate

/**
 * View state for chat creation.
 *
 * Gathers all substates.
 *
 * @property users The users to display.
 * @property loading The loading indicator.
 * @property filtering The filtering indicator.
 */
data class ChatCreationViewState(
    val users: PartialChatCreationViewState.Users,
    val loading: PartialChatCreationViewState.Loading,
    val filtering: PartialChatCreationViewState.Filtering,
) {

    /**
     * Shown only while a filter is active, nothing is loading and no users matched it.
     */
    val emptyStateVisible: Boolean
        get() = filtering.data && !loading.data && users.data.isEmpty()

    val groupChatCreationButtonVisible: Boolean
        get() = !filtering.data

}
