package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * A link preview of a post or message.
 */
open class Link : RealmObject() {

    var url: String = ""

    var title: String = ""

    var description: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null
}
