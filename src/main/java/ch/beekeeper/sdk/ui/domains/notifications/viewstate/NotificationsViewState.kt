/*
 * Holds the latest value of each partial notification state and derives indicator visibility from
 * the two loading flags and list emptiness.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

data class NotificationsViewState(
    val notifications: PartialNotificationsViewState.Notifications,
    val dataLoading: PartialNotificationsViewState.DataLoading,
    val actionLoading: PartialNotificationsViewState.ActionLoading,
    val dialog: PartialNotificationsViewState.Dialog
) {
    val loadingSpinnerVisible: Boolean
        get() = dataLoading.data && notifications.data.isEmpty()

    val footerLoadingSpinnerVisible: Boolean
        get() = dataLoading.data && !notifications.data.isEmpty()

    /**
     * Unlike the footer spinner, an action in progress shows this bar even over an empty list.
     */
    val progressBarVisible: Boolean
        get() = (dataLoading.data && !notifications.data.isEmpty()) || actionLoading.data

    val emptyStateVisible: Boolean
        get() = !dataLoading.data && notifications.data.isEmpty()
}
