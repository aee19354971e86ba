/*
 * Realm-stored, Gson-mapped navigation entry that is either a top-level section or a URL link
 * under a parent, cached for five minutes through Updatable.
 */
package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.extensions.toUri

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import me.sargunvohra.lib.ktunits.minutes

open class NavigationExtension : RealmObject(), Updatable {

    companion object {
        const val TYPE_SECTION = "section"
        const val TYPE_URL = "url"
        /**
         * Property name as a string, used to query or sort by localPosition.
         */
        const val FIELD_LOCAL_POSITION = "localPosition"
    }

    @PrimaryKey
    var id = ""

    @SerializedName("parent_id")
    var parentId: String? = null

    var type = TYPE_SECTION

    @SerializedName("tracking_type")
    var trackingType: String? = null

    @SerializedName("in_app")
    var isInApp = false

    var file: FileAttachment? = null
    var icon: String? = null
    var localPosition = 0
    var title = ""
    var url: String? = null
    override var timestamp: Long = 0

    /**
     * Only two shapes pass: a section without a parent, or a URL with one. For example, a URL
     * whose parentId is null returns false.
     */
    fun isSupported() =
        (type == TYPE_SECTION && parentId == null)
            || (type == TYPE_URL && parentId != null)

    override val maxCacheAge get() = 5.minutes

    // Own domains are not reported as external tracking domains
    fun getTrackingUrlDomain() = url?.toUri()?.host?.takeUnless { it.endsWith(".workspace.example") }

}
