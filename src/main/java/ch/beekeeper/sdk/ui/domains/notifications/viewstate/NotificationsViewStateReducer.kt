/*
 * Merges one PartialNotificationsViewState into a NotificationsViewState. It replaces only the
 * slot that matches the partial's subtype (notifications, data loading, action loading or dialog)
 * and copies the rest unchanged.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

object NotificationsViewStateReducer : ViewStateReducer<NotificationsViewState, PartialNotificationsViewState> {

    override fun reduce(
        state: NotificationsViewState,
        partialState: PartialNotificationsViewState
    ): NotificationsViewState {
        // The when has no else branch, so a new partial subtype will not compile until it is
        // handled here.
        return when (partialState) {
            is PartialNotificationsViewState.Notifications -> state.copy(notifications = partialState)
            is PartialNotificationsViewState.DataLoading -> state.copy(dataLoading = partialState)
            is PartialNotificationsViewState.ActionLoading -> state.copy(actionLoading = partialState)
            is PartialNotificationsViewState.Dialog -> state.copy(dialog = partialState)
        }
    }
}
