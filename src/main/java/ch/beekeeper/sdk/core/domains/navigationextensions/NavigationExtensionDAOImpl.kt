/*
 * Implements the navigation extension store on Realm through the BaseDAO helpers. Reads and writes
 * are both built on the one shared query from NavigationExtensionQueries.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.model.NavigationExtension
import io.reactivex.Completable
import io.reactivex.Observable

class NavigationExtensionDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), NavigationExtensionDAO {

    override fun getNavigationExtensions(): Observable<List<NavigationExtension>> {
        // The list arrives in ascending localPosition order because of the sort in the shared
        // query, which queryListWithLiveUpdating from BaseDAO runs.
        return queryListWithLiveUpdating {
            NavigationExtensionQueries.getNavigationExtensions(it)
        }
    }

    override fun replaceNavigationExtensions(navigationExtensions: List<NavigationExtension>): Completable {
        // ReplaceTransaction is handed the same query function that reads use, so writes and reads
        // share one definition of the stored set; commitTransaction turns it into the Completable.
        return ReplaceTransaction(navigationExtensions, NavigationExtensionQueries::getNavigationExtensions)
            .let(::commitTransaction)
    }
}
