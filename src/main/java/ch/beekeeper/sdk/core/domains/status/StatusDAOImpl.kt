/*
 * Writes to the stored Status record through BaseDAO transactions, here clearing its notification
 * count.
 */
package ch.beekeeper.sdk.core.domains.status

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler

import io.reactivex.Completable

class StatusDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), StatusDAO {

    override fun resetNotificationCount(): Completable = commitTransaction {
        // Uses the first Status found; if none is stored, nothing changes.
        val status = StatusQueries.getStatus(it).findFirst()
        status?.notifications = 0
    }

}
