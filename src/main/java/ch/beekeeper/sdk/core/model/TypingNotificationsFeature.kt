/*
 * Realm-stored typing-notification setting: an enabled flag from the "enabled" key plus nullable
 * channel credentials.
 */
package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class TypingNotificationsFeature : RealmObject() {

    @SerializedName("typing_notifications_channel")
    var channelCredentials: ChannelCredentials? = null

    @SerializedName("enabled")
    var isEnabled: Boolean = false
}
