/*
 * Realm-stored announcement keyed by id, with Gson reading the dismissible flag from the
 * dismissible key; the Java-style accessors just read and write the public fields.
 */
package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Announcement : RealmObject() {

    @PrimaryKey
    @JvmField
    var id : String = ""

    @SerializedName("dismissible")
    @JvmField
    var isDismissible : Boolean = false

    @JvmField
    var url : String = ""

    fun getId() = id

    fun setId(id : String) {
        this.id = id
    }

    fun isDismissible() = isDismissible

    fun setDismissible(isDismissible : Boolean) {
        this.isDismissible = isDismissible
    }

    fun getUrl() = url

    fun setUrl(url : String) {
        this.url = url
    }
}
