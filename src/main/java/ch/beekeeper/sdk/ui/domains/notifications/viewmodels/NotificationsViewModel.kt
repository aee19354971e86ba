/*
 * Drives the notifications screen by merging partial updates into a NotificationsViewState through
 * NotificationsViewStateReducer. initialize() must run first: it subscribes to the repository's
 * notification stream and to two loading indicators, and keeps the latest list so that clicks can
 * find notifications by id. onStart refreshes and refetches the first page and clears push
 * notifications and the count, while the scroll callbacks fetch further pages. Mark-all-as-read
 * goes through a confirmation dialog held in the state, and each subscription is owned by
 * destroyer, so initialize can drop them all.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels

import android.app.Application
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackNotificationsMarkedAsRead
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.NotificationsViewState
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.NotificationsViewStateReducer
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.ActionLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.DataLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.Dialog
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.handleError
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.utils.extensions.showSnackbar
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class NotificationsViewModel
@Inject
constructor(
    application: Application,
    private val notificationRepository: NotificationRepository,
    private val fetchNotificationsUseCase: FetchNotificationsUseCase,
    private val updateNotificationsIfNeededUseCase: UpdateNotificationsIfNeededUseCase,
    private val markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase,
    private val clearPushNotificationsUseCase: ClearPushNotificationsUseCase,
    private val resetNotificationCountUseCase: ResetNotificationCountUseCase,
    private val analytics: Analytics
) : BaseStatefulViewModel<NotificationsViewState, PartialNotificationsViewState, BaseActivityEvent>(application),
    WithPagination,
    WithDialog {

    // Set only in initDataObserver, so calling getNotificationById before initialize throws
    // UninitializedPropertyAccessException; until the stream first emits, value is null and every
    // lookup returns null.
    private lateinit var notifications: ObservableWithValue<List<NotificationRealmModel>>
    // Paging and the mark-all action each have their own indicator, so they drive the separate
    // DataLoading and ActionLoading flags.
    private val dataLoadingIndicator = LoadingIndicator()
    private val actionLoadingIndicator = LoadingIndicator()

    override val viewStateReducer = NotificationsViewStateReducer

    // Starting state is an empty list, with neither loading flag set and no dialog shown.
    override fun initNewViewState() = NotificationsViewState(
        notifications = PartialNotificationsViewState.Notifications(emptyList()),
        dataLoading = PartialNotificationsViewState.DataLoading(false),
        actionLoading = PartialNotificationsViewState.ActionLoading(false),
        dialog = PartialNotificationsViewState.Dialog(null)
    )

    fun initialize() {
        // Drops any subscriptions from a previous initialization before re-subscribing
        destroyer.destroy()
        initDataObserver()
    }

    private fun initDataObserver() {
        // A new stream is built on each initialize, replacing the one whose subscriptions
        // destroyer just dropped.
        notifications = notificationRepository.getObservableNotifications().toObservableWithValue()

        notifications.subscribe { onNotificationsChanged(it) }.ownedBy(destroyer)
        dataLoadingIndicator.onChanged.subscribe { updatePartialViewState(DataLoading(it)) }.ownedBy(destroyer)
        actionLoadingIndicator.onChanged.subscribe { updatePartialViewState(ActionLoading(it)) }.ownedBy(destroyer)
    }

    private fun onNotificationsChanged(notifications: List<NotificationRealmModel>) {
        updatePartialViewState(PartialNotificationsViewState.Notifications(data = notifications.toNotifications()))
    }

    private fun fetchMoreNotitifications() {
        // A null result from execute skips the fetch, and the indicator is not bound. The success
        // callback is empty because the displayed list changes only through the repository stream
        // observed in initDataObserver.
        fetchNotificationsUseCase.execute()
            ?.bindLoadingIndicator(dataLoadingIndicator)
            ?.subscribe({}) { handleError(it, R.string.error_failed_to_load_notifications) }
            ?.ownedBy(destroyer)
    }

    private fun getNotificationById(id: Int): NotificationRealmModel? {
        return notifications.value?.firstOrNull { it.id == id }
    }

    // If the notification or its profile is missing, nothing is opened.
    fun onAvatarClicked(notificationId: Int) {
        getNotificationById(notificationId)?.profile?.let {
            openLink(UrlRepository.profileUrl(it))
        }
    }

    // The link opens only after markNotificationOpened succeeds; on failure the error is handled
    // and nothing opens. A missing url does nothing, and isInApp decides whether the in-app
    // parameter is appended.
    fun onNotificationClicked(notificationId: Int) {
        getNotificationById(notificationId)?.let { notification ->
            getNotificationById(notificationId)?.url?.appendInAppParameterIf(notification.isInApp)?.let {
                notificationRepository.markNotificationOpened(notificationId).subscribe({
                    openLink(it)
                }, {
                    handleError(it)
                }).ownedBy(destroyer)
            }
        }
    }

    // This only shows the confirmation dialog; the actual marking happens in onDialogEvent after a
    // positive answer.
    fun onMarkAllAsReadButtonClicked() {
        updatePartialViewState(
            Dialog(
                data = AlertDialogConfig(
                    message = StringResLocalizable(R.string.warning_confirm_mark_all_read),
                    positiveButtonLabel = StringResLocalizable(R.string.btn_yes),
                    negativeButtonLabel = StringResLocalizable(R.string.btn_no)
                )
            )
        )
    }

    // The dialog is cleared for any event first; only the positive button of an alert dialog goes
    // on to mark everything, and other events just close it.
    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        dismissDialog()

        if (event is AlertDialogButtonClicked && event.button == AlertDialogButtonClicked.Button.POSITIVE) {
            onMarkAllAsReadDialogConfirmed()
        }
    }

    override fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(Dialog(data = null))
    }

    private fun onMarkAllAsReadDialogConfirmed() {
        // Tracking happens on confirmation, before the request runs, so it is recorded even when
        // marking fails.
        analytics.trackNotificationsMarkedAsRead()

        markAllNotificationsAsReadUseCase
            .execute()
            .bindLoadingIndicator(actionLoadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showSnackbar(R.string.message_notifications_marked_as_read) }) {
                handleError(
                    it
                )
            }
            .ownedBy(destroyer)
    }

    fun onNotificationSettingsButtonClicked() {
        openLink(UrlRepository.notificationSettingsUrl())
    }

    fun onStart() {
        // Called before the refresh so that paging from the first page is not blocked by an
        // earlier end state.
        fetchNotificationsUseCase.resetEndReached()

        updateNotificationsIfNeededUseCase
            .execute()
            .subscribe({
                           // Once the update completes, the paging position is reset and the first
                           // page is fetched again.
                           fetchNotificationsUseCase.reset()
                           fetchMoreNotitifications()
                       }) {
                handleError(it)
            }
            .ownedBy(destroyer)

        // This runs right away, without waiting for the update above.
        clearNotifications()
    }

    private fun clearNotifications() {
        clearPushNotificationsUseCase
            .execute()
            .mergeWith(resetNotificationCountUseCase.execute())
            .subscribe({}) {
                logException(it)
            }.ownedBy(destroyer)
    }

    // The end-reached state is left as it is here, unlike in onOverScrolledBottom.
    override fun onScrolledCloseToBottom() {
        fetchMoreNotitifications()
    }

    override fun onOverScrolledBottom() {
        // Clearing the end-reached state lets an over-scroll retry a fetch even after the last
        // page was reported.
        fetchNotificationsUseCase.resetEndReached()

        fetchMoreNotitifications()
    }
}
