/*
 * Exposes one message and its read and unread receipts from the persisted Realm, for the
 * conversation and message ids given at construction. updateReceipts fetches the message info from
 * the server. It commits the fetched receipts in a replace transaction against the receipts of
 * this message, so lists built on the same Realm reflect the new state.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageReceipt
import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmQuery

class MessageInfoController(context: Context, private val conversationId: Int, private val messageId: Int) : BaseController(context) {

    fun getMessageReceiptsRead(): ListData<MessageReceipt> = RealmResultsData(Repository.getMessageReceiptsRead(persistedRealm, messageId))
    fun getMessageReceiptsUnread(): ListData<MessageReceipt> = RealmResultsData(Repository.getMessageReceiptsUnread(persistedRealm, messageId))

    fun getMessage(): SingleItemData<Message> = RealmResultsSingleItemData(persistedRealm.where(Message::class.java).equalTo("id", messageId))

    fun updateReceipts(): Completable = call(client.messages.getMessageInfo(conversationId, messageId))
            .flatMapCompletable { messageInfo ->
                realmTransactionHandler.commit(ReplaceTransaction(messageInfo.receipts, getAllMessageReceiptsQuery()))
            }

    /**
     * The query is built from whichever Realm the transaction passes in and is scoped to
     * messageId.
     */
    private fun getAllMessageReceiptsQuery(): (Realm) -> RealmQuery<MessageReceipt> = { Repository.getMessageReceipts(it, messageId) }

}
