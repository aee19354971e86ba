package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The translation of a post (id is the post id). It is valid while stateId equals the post's.
 */
open class PostTranslation : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    var title: String? = null

    var text: String? = null

    @SerializedName("state_id")
    var stateId: String? = null

    var language: String? = null
}
