package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm

/**
 * Runs the transactions in order within one write transaction, so they are committed together.
 */
class CompositeTransaction(private vararg val transactions: Realm.Transaction) : Realm.Transaction {

    override fun execute(realm: Realm) {
        transactions.forEach { it.execute(realm) }
    }
}
