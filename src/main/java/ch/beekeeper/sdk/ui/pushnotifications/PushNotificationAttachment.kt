/*
 * Models one attachment from a push payload and parses a JSON array of them, deriving the Uri and
 * usage type from the raw strings on every read.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.net.Uri
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.toUri
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class PushNotificationAttachment(
        val name: String? = null,
        val url: String? = null,
        @SerializedName("usage_type") val usageTypeString: String? = null
) {

    val uri: Uri? get() = url?.toUri()

    val usageType get() = FileUsageType.parse(usageTypeString)

    val isImage get() = usageType == FileUsageType.ATTACHMENT_IMAGE

    companion object {

        fun parseList(attachmentsJson: String?): List<PushNotificationAttachment> {
            // The TypeToken keeps the generic element type, so Gson builds attachment objects
            // instead of maps.
            val type = object : TypeToken<List<PushNotificationAttachment?>>() {}.type
            return try {
                // Null array entries are dropped, and a null input or JSON null, for which Gson
                // returns null, becomes an empty list.
                Gson().fromJson<List<PushNotificationAttachment?>>(attachmentsJson, type)?.filterNotNull() ?: emptyList()
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged and yields an empty list instead of throwing.
                logException(Exception("Invalid format of PushNotificationAttachment list", e))
                emptyList()
            }
        }

    }

}
