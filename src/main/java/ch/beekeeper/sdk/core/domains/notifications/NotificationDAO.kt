/*
 * Declares the contract for locally stored notifications. It combines one-shot lookups returned as
 * Singles, a streamed list, bulk writes, read-state updates, and a check of whether the stored
 * data needs refreshing.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.model.NotificationRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationDAO {

    fun getNotification(notificationId: Int): Single<NotificationRealmModel>

    fun getObservableNotifications(): Observable<List<NotificationRealmModel>>

    fun getOldestNotification(): Single<NotificationRealmModel>

    /**
     * Replace and append differ in the implementation: replace uses a ReplaceTransaction over the
     * full notification query, while append uses a CreateOrUpdateTransaction over only the given
     * items.
     */
    fun replaceNotifications(newNotifications: List<NotificationRealmModel>): Completable

    fun appendNotifications(newNotifications: List<NotificationRealmModel>): Completable

    fun markNotificationAsOpened(notificationId: Int): Completable

    fun markAllNotificationsAsOpened(): Completable

    fun shouldUpdateNotifications(): Single<Boolean>
}
