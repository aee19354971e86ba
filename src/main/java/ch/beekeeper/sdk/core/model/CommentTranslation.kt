package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The translation of a comment (id is the comment id). It is valid while stateId equals the
 * comment's.
 */
open class CommentTranslation : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    var text: String? = null

    @SerializedName("state_id")
    var stateId: String? = null

    var language: String? = null
}
