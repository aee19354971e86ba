package ch.beekeeper.sdk.core.model.chatmarkers

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * A marker drawn above a message of a conversation, e.g. the first unread message. color is a hex
 * color string; a null color uses the default.
 */
open class ChatMarker : RealmObject() {

    @SerializedName("message_id")
    var messageId: Int = 0

    var title: String? = null

    var color: String? = null
}
