package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A file attached to a post, message or navigation extension. isUploading marks local placeholders
 * for files that are still being sent.
 */
open class FileAttachment() : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    var url: String? = null

    var name: String = ""

    /**
     * Bytes
     */
    var size: Long? = null

    @SerializedName("media_type")
    var mediaType: String? = null

    var isUploading: Boolean = false

    constructor(url: String, name: String, size: Long?, isUploading: Boolean = true) : this() {
        this.url = url
        this.name = name
        this.size = size
        this.isUploading = isUploading
    }
}
