/*
 * Gson body registering a token for an app id and device id, adding the OS name, SDK level and a
 * fixed app version itself.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import android.os.Build
import com.google.gson.annotations.SerializedName

class Device(@SerializedName("app_id") private val appId: String,
             private val token: String,
             @SerializedName("id") private val deviceId: String) {

    private val system = "Android"
    private val version = Build.VERSION.SDK_INT.toString()
    @SerializedName("app_version") private val appVersion = "7.13.0b202"

}
