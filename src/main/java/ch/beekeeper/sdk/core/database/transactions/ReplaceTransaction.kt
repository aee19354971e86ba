package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Makes the stored objects the query yields equal to newModels: the new models are inserted or
 * updated, and the stored objects of the query that are not among them are deleted. With a
 * matchingClause, only the stored objects it accepts are deleted.
 *
 * The query is produced with the Realm the transaction runs in.
 */
class ReplaceTransaction<T : RealmModel>(
    private val newModels: List<T>,
    private val realmQueryProducer: (Realm) -> RealmQuery<T>,
    private val matchingClause: ((T) -> Boolean)?,
) : Realm.Transaction {

    /**
     * Replaces every stored object of the query. Also the form called with a trailing lambda.
     */
    constructor(newModels: List<T>, realmQueryProducer: (Realm) -> RealmQuery<T>) : this(newModels, realmQueryProducer, null)

    override fun execute(realm: Realm) {
        RealmUtils.updateTimestamps(newModels)
        RealmUtils.transform(newModels)
        val storedModels = realm.copyToRealmOrUpdate(newModels)

        realmQueryProducer(realm).findAll()
            .filter { stored -> !storedModels.contains(stored) && matchingClause?.invoke(stored) != false }
            .forEach { RealmObject.deleteFromRealm(it) }
    }
}
