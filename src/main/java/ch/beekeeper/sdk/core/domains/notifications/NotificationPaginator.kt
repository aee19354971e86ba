/*
 * Pages notifications backwards in time, using a creation date as the offset. The repository is
 * fetched with the offset as its before date. The next offset is the creation date of the oldest
 * stored notification, so later pages depend on earlier ones having been written locally. The
 * first page replaces what is stored and later pages are appended.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

class NotificationPaginator(
    private val notificationRepository: NotificationRepository,
    private val limit: Int
) : Paginator<List<NotificationRealmModel>, Date>() {

    override fun fetchData(offset: Date?): Single<List<NotificationRealmModel>> {
        // A null offset fetches the newest page; a date fetches notifications before it.
        return notificationRepository.fetchNotifications(before = offset, limit = limit)
    }

    override fun hasMore(result: List<NotificationRealmModel>): Boolean {
        // A page shorter than limit ends paging; a full page, for example 30 of 30, is taken to
        // mean more may exist.
        return result.size >= limit
    }

    override fun nextOffset(): Maybe<Date> {
        // If there is no stored notification or the lookup fails, the Maybe completes empty
        // instead of erroring.
        return notificationRepository.getOldestNotification().map { it.created }.toMaybe().onErrorComplete()
    }

    override fun onResult(initial: Boolean, result: List<NotificationRealmModel>): Completable {
        return if (initial) {
            notificationRepository.replaceNotifications(result)
        } else {
            notificationRepository.appendNotifications(result)
        }
    }

}
