package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * The current user's relation to a stream.
 */
open class StreamSelfRealmModel : RealmObject() {

    var subscribed: Boolean = false

    /**
     * Number of unread posts.
     */
    var unread: Int = 0

    @SerializedName("is_admin")
    var isStreamAdmin: Boolean = false

    @SerializedName("is_moderator")
    var isStreamModerator: Boolean = false

    @SerializedName("can_post")
    var canPost: Boolean = false

    fun canWrite(): Boolean = canPost || isStreamAdmin
}
