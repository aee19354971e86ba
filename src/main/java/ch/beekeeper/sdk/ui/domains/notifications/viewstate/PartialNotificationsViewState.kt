/*
 * Each subclass wraps one piece of the notifications screen state in a field named data, and
 * NotificationsViewState holds one of each and reads those fields to derive visibility.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification

sealed class PartialNotificationsViewState {
    data class Notifications(val data: List<Notification>) : PartialNotificationsViewState()
    data class DataLoading(val data: Boolean) : PartialNotificationsViewState()
    data class ActionLoading(val data: Boolean) : PartialNotificationsViewState()
    data class Dialog(val data: AlertDialogConfig?) : PartialNotificationsViewState()
}
