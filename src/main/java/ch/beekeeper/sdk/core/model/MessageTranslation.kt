package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The translation of a chat message into the user's language; one per message.
 */
open class MessageTranslation : RealmObject() {

    @PrimaryKey
    @SerializedName("message_id")
    var messageId: Int = 0

    var text: String? = null

    var language: String? = null
}
