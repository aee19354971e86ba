/*
 * Wraps the Retrofit notification service into Rx types through the base provider's call helper.
 * It picks the dated or undated endpoint and drops the Unit bodies of the mark-opened calls.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.DateUtil
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

@CoreScope
class NotificationServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<NotificationService>(apiManager, client, NotificationService::class.java) {

    fun fetchNotifications(before: Date?, limit: Int): Single<List<NotificationRealmModel>> {
        return call(
            if (before != null) {
                // A non-null date is formatted with DateUtil and selects the endpoint without the
                // v2 Accept header.
                service.getNotifications(limit, DateUtil.formatDate(before))
            } else {
                // A null date requests the newest page through the overload that sends the v2
                // Accept header.
                service.getNotifications(limit)
            }
        )
    }

    fun markAllNotificationsAsOpened(): Completable {
        // ignoreElement keeps only the completion or error of the call and discards its Unit
        // result.
        return call(service.markAllOpened()).ignoreElement()
    }

    fun markNotificationAsOpened(notificationId: Int): Completable {
        return call(service.markOpened(notificationId)).ignoreElement()
    }

}
