/*
 * Stores one text draft per type and id in Realm, keyed by joining the two. Reads use a Realm
 * instance opened at construction and held until destroy closes it. Writes go through
 * RealmTransactionHandler, and an empty message deletes the draft instead of saving it.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.model.local.Draft
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import io.reactivex.Completable
import io.realm.Realm
import javax.inject.Inject

class DraftsDatabase @Inject constructor(realmFactory: RealmFactory, private val realmTransactionHandler: RealmTransactionHandler) : Destroyable {

    private val realm: Realm = realmFactory.createInstance()

    fun getDraft(type: String, id: Int): String {
        val draft: Draft? = getDraftObject(type, id)
        // A missing draft reads as an empty string, matching how setDraft treats an empty message
        // as deletion.
        return draft?.message ?: ""
    }

    fun setDraft(type: String, id: Int, message: String): Completable {
        return if (message.isEmpty()) {
            realmTransactionHandler.commit(DeleteIfExistsTransaction(Draft::class.java, "key", buildKey(type, id)))
        } else {
            val draft = Draft().apply {
                key = buildKey(type, id)
                this.message = message
            }
            realmTransactionHandler.commit(CreateOrUpdateTransaction(draft))
        }
    }

    private fun getDraftObject(type: String, id: Int): Draft? {
        return realm.where(Draft::class.java).equalTo("key", buildKey(type, id)).findFirst()
    }

    /**
     * Type and id are joined with no separator, e.g. type "chat" and id 7 give the key "chat7".
     */
    private fun buildKey(type: String, id: Int): String = type + id

    override fun destroy() {
        realm.close()
    }
}
