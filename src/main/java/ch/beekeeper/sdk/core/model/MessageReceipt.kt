package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Transformable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * The delivery state of a message for one recipient. The key combines message and user, so a
 * later receipt of the same user replaces the earlier one.
 */
open class MessageReceipt : RealmObject(), Transformable {

    @PrimaryKey
    var key: String = ""

    @SerializedName("message_id")
    var messageId: Int = 0

    /**
     * "read" once the recipient has read the message, e.g. "delivered" before.
     */
    @SerializedName("receipt_type")
    var receiptType: String? = null

    var created: Date? = null

    var user: ConversationMemberUser? = null

    val isRead: Boolean
        get() = receiptType == TYPE_READ

    override fun transform() {
        key = "$messageId:${user?.id.orEmpty()}"
    }

    companion object {
        const val TYPE_READ = "read"
    }
}
