package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import io.realm.Realm
import io.realm.RealmModel

/**
 * Inserts the models, or updates the stored ones with the same primary key. Before that, every
 * Updatable model gets the current timestamp and every Transformable model is transformed.
 */
class CreateOrUpdateTransaction(private val models: Collection<RealmModel>) : Realm.Transaction {

    constructor(model: RealmModel) : this(listOf(model))

    override fun execute(realm: Realm) {
        RealmUtils.updateTimestamps(models)
        RealmUtils.transform(models)
        realm.copyToRealmOrUpdate(models)
    }
}
