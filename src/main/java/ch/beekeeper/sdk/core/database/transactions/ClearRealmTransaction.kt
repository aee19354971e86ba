package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm

/**
 * Deletes every object of the Realm.
 */
class ClearRealmTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        realm.deleteAll()
    }
}
