/*
 * Realm-stored channel name and Base64 key as read by Gson from channel and key; key decodes
 * encodedKey on every read rather than storing bytes.
 */
package ch.beekeeper.sdk.core.model

import android.util.Base64

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ChannelCredentials : RealmObject() {

    @SerializedName("channel")
    @JvmField
    var channelName : String = ""

    @SerializedName("key")
    @JvmField
    var encodedKey : String = ""

    val key : ByteArray
        get() = Base64.decode(encodedKey, Base64.DEFAULT)

    fun getChannelName() : String {
        return channelName
    }

    fun setChannelName(channelName : String) {
        this.channelName = channelName
    }

    fun getEncodedKey() : String {
        return encodedKey
    }

    fun setEncodedKey(encodedKey : String) {
        this.encodedKey = encodedKey
    }
}
