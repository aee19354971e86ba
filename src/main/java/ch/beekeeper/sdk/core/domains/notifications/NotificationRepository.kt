/*
 * Joins the remote notification service with the local DAO. Fetched pages are written locally
 * before they are emitted, and opened-state changes go to both the DAO and the server. Reads of
 * stored notifications, the oldest-notification lookup and the update check pass straight through
 * to the DAO.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.model.NotificationType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationDAO: NotificationDAO,
    private val notificationService: NotificationServiceProvider
) {

    /**
     * limit defaults to 30, and a missing before date means the newest page.
     */
    fun fetchNotifications(
        before: Date? = null,
        limit: Int = 30
    ): Single<List<NotificationRealmModel>> {
        // The list is emitted only after the local write completes, and the emitted list is the
        // fetched one. A write error fails the Single even if the fetch succeeded.
        return notificationService.fetchNotifications(before, limit)
            .flatMap { newNotifications ->
                if (before == null) {
                    // An undated fetch is the newest page, so it replaces the stored notifications
                    // rather than adding to them.
                    notificationDAO.replaceNotifications(newNotifications).toSingleDefault(newNotifications)
                } else {
                    // A dated fetch is an older page, so it is added to the notifications already
                    // stored.
                    notificationDAO.appendNotifications(newNotifications).toSingleDefault(newNotifications)
                }
            }
    }

    fun getObservableNotifications(): Observable<List<NotificationRealmModel>> {
        return notificationDAO.getObservableNotifications()
    }

    fun getOldestNotification(): Single<NotificationRealmModel> {
        return notificationDAO.getOldestNotification()
    }

    fun replaceNotifications(
        notifications: List<NotificationRealmModel>
    ): Completable {
        return notificationDAO.replaceNotifications(notifications)
    }

    fun appendNotifications(
        notifications: List<NotificationRealmModel>
    ): Completable {
        return notificationDAO.appendNotifications(notifications)
    }

    /**
     * The lookup runs first; then the local opened flag and the server call run merged. Only
     * URI-type notifications whose loaded isOpened is false reach the server. Lookup or server
     * errors are swallowed, so they never fail the local update.
     */
    fun markNotificationOpened(notificationId: Int): Completable {
        return notificationDAO.getNotification(notificationId)
            .map { it.notificationType == NotificationType.URI && !it.isOpened }
            .onErrorReturnItem(false)
            .flatMapCompletable { shouldNotifyServer ->
                notificationDAO.markNotificationAsOpened(notificationId)
                    .mergeWith(
                        if (shouldNotifyServer) {
                            notificationService.markNotificationAsOpened(notificationId)
                                .onErrorComplete()
                        } else {
                            Completable.complete()
                        }
                    )
            }
    }

    fun markAllNotificationsAsOpened(): Completable {
        // Unlike the single-notification case, a server error here is not swallowed. It fails the
        // merged Completable even when the local update succeeds.
        return notificationDAO.markAllNotificationsAsOpened()
            .mergeWith(notificationService.markAllNotificationsAsOpened())
    }

    fun shouldUpdateNotifications(): Single<Boolean> {
        return notificationDAO.shouldUpdateNotifications()
    }
}
