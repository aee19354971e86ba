/*
 * Realm-backed FileDAO: writes go through a committed Realm transaction, and reads use a
 * live-updating list query narrowed by id.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.model.local.FileUpload
import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm

internal class FileDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), FileDAO {

    override fun storeFileUpload(fileUpload: FileUpload): Completable {
        return commitTransaction(Realm.Transaction {
            Repository.persistFileUpload(it, fileUpload)
        })
    }

    override fun getFileUpload(id: String): Observable<FileUpload> {
        // The query is run as a list so that a missing row gives an empty list; map then turns
        // that into NoSuchElementException, which ends the Observable with an error.
        return queryListWithLiveUpdating { realm ->
            FileQueries.getFileUpload(realm, id)
        }.map { list -> list.firstOrNull() ?: throw NoSuchElementException() }
    }
}
