/*
 * Gathers OS, hardware, locale and tenant details into a Gson-serialized payload; all values are
 * read once at construction, so only a fresh instance reflects later changes.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import android.os.Build
import ch.beekeeper.sdk.core.model.TenantConfig
import com.google.gson.annotations.SerializedName
import java.util.Locale

class AppDetails(private val username: String,
                 @SerializedName("beekeeper_sdk") private val beekeeperSDK: String,
                 config: TenantConfig) {

    private val os = Build.VERSION.RELEASE
    @SerializedName("os_family") private val osFamily = "Android"
    @SerializedName("android_sdk") private val androidSdk = Build.VERSION.SDK_INT
    private val hardware = "${Build.MANUFACTURER} ${Build.MODEL}"
    private val language = Locale.getDefault().language
    /**
     * Whole epoch seconds; integer division drops the leftover milliseconds.
     */
    private val timestamp = System.currentTimeMillis() / 1_000
    private val tenant = config.general.url
    private val name = config.general.name
}
