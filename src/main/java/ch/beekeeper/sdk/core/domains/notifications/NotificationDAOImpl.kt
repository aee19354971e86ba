/*
 * Implements notification storage on Realm through BaseDAO. Reads wrap NotificationQueries results
 * in Rx types, and every write is a transaction passed to commitTransaction, which returns the
 * Completable callers wait on. Per-item edits such as marking opened run inside Realm.Transaction
 * lambdas, so changes to managed objects happen within the write, as Realm requires.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.extensions.forEach
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm

class NotificationDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), NotificationDAO {

    override fun getObservableNotifications(): Observable<List<NotificationRealmModel>> {
        return queryListWithLiveUpdating { NotificationQueries.getNotifications(it) }
    }

    override fun getNotification(notificationId: Int): Single<NotificationRealmModel> {
        // The lookup uses NotificationQueries.getNotificationById, the same query
        // markNotificationAsOpened edits through.
        return queryItem { NotificationQueries.getNotificationById(it, notificationId) }
    }

    override fun getOldestNotification(): Single<NotificationRealmModel> {
        // What counts as oldest is defined by NotificationQueries.getOldestNotification, not by
        // this class.
        return queryItem { NotificationQueries.getOldestNotification(it) }
    }

    override fun replaceNotifications(newNotifications: List<NotificationRealmModel>): Completable {
        // The replacement is scoped by getNotifications, the same query used by the live stream,
        // markAllNotificationsAsOpened and shouldUpdateNotifications.
        val transaction = ReplaceTransaction(newNotifications, NotificationQueries::getNotifications)
        return commitTransaction(transaction)
    }

    override fun appendNotifications(newNotifications: List<NotificationRealmModel>): Completable {
        // CreateOrUpdateTransaction gets only the new items and no query, so stored notifications
        // outside the list are not targeted.
        val transaction = CreateOrUpdateTransaction(newNotifications)
        return commitTransaction(transaction)
    }

    override fun markNotificationAsOpened(notificationId: Int): Completable {
        // The ?. chain makes an unknown id a no-op: when findFirst finds nothing it returns null,
        // nothing changes, and the transaction still commits.
        val transaction = Realm.Transaction { realm ->
            NotificationQueries.getNotificationById(realm, notificationId)?.findFirst()?.apply {
                // Setting the field on the managed object found inside the transaction is what
                // persists it; nothing is copied back.
                isOpened = true
            }
        }
        return commitTransaction(transaction)
    }

    override fun markAllNotificationsAsOpened(): Completable {
        // Every notification matched by getNotifications is flagged, whatever its current state;
        // the imported forEach extension iterates the query's results.
        val transaction = Realm.Transaction { realm ->
            NotificationQueries.getNotifications(realm).forEach {
                it.isOpened = true
            }
        }
        return commitTransaction(transaction)
    }

    override fun shouldUpdateNotifications(): Single<Boolean> {
        // shouldUpdate from BaseDAO decides from the full notification query whether a refresh is
        // due; its criteria live in BaseDAO.
        return shouldUpdate { NotificationQueries.getNotifications(it) }
    }
}
