/*
 * Realm-stored notification filled from JSON by Gson. Its raw strings and nullable fields are
 * exposed through derived getters for the type, the in-app flag and the link. It implements
 * HasDate through its created time and Updatable with a 20-second cache age.
 */
package ch.beekeeper.sdk.core.model

import android.net.Uri

import ch.beekeeper.sdk.core.model.interfaces.HasDate
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.extensions.toUri

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.seconds

open class NotificationRealmModel(
    @PrimaryKey var id: Int = 0,
    var avatar: String? = null,
    var profile: String? = "",
    var text: String = "",
    @SerializedName("notification_type") var notificationTypeString: String? = "",
    var created: Date = Date(),
    @SerializedName("opened") var isOpened: Boolean = false,
    @SerializedName("uri") var uriString: String? = null,
    @SerializedName("category") var categoryString: String? = null,
    @SerializedName("in_app") var inApp: Boolean? = false,
) : RealmObject(), Updatable, HasDate {

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_CREATED = "created"
    }

    override var timestamp: Long = 0

    override val date: Date
        get() = created

    override val maxCacheAge: TimeValue get() = 20.seconds

    /**
     * Null or unrecognised type strings become NotificationType.UNKNOWN.
     */
    val notificationType: NotificationType
        get() = NotificationType.parse(notificationTypeString)

    /**
     * Treats a null inApp as false.
     */
    val isInApp: Boolean
        get() = inApp == true

    /**
     * An empty or null uriString yields null instead of a parsed Uri.
     */
    val url: Uri?
        get() = uriString?.takeIf { it.isNotEmpty() }?.toUri()
}
