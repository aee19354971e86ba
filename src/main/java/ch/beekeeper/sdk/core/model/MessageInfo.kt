package ch.beekeeper.sdk.core.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The receipts of one message (GET …/messages/{id}/info).
 */
open class MessageInfo : RealmObject() {

    var receipts: RealmList<MessageReceipt> = RealmList()
}
