/*
 * Holds per-user values in one preference store through PreferenceEditor helpers: a device id, the
 * tenant configuration, the update-popup time, the user id, dismissed dialogs and seen
 * announcements. The tenant config is stored as JSON and kept parsed in memory. The cache is
 * filled when the JSON is written or on the first successful read. clearData drops it before
 * calling the inherited clear(). Seen announcements are stored as a JSON string array, which is
 * decoded in full for each check and re-encoded in full for each addition.
 */
package ch.beekeeper.sdk.core.preferences

import android.content.Context

import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.model.TenantConfig
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

@CoreScope
class UserPreferences @Inject constructor(context: Context) : PreferenceEditor(context) {

    companion object {
        /**
         * The lock lives in the companion object, so every UserPreferences instance shares it, not
         * only this one.
         */
        private val MONITOR = Any()
        private const val PREF_NAME = "beekeeper_preferences"
        private const val PREF_KEY_UNIQUE_ID = "PREF_UNIQUE_ID"

        private const val PREF_KEY_ACTIVATE_PUSH_NOTIFICATION_DIALOG_SHOWN = "activate_push_notification_dialog_shown"
        private const val PREF_KEY_LAST_UPDATE_POPUP = "last_update"
        private const val PREF_KEY_USER_ID = "user"
        private const val PREF_KEY_TENANT_CONFIG = "config"
        private const val PREF_KEY_ACCEPTED_GOOGLE_PLAY_SERVICES_ERROR = "google_play_services_error"
        private const val PREF_KEY_ANNOUNCEMENTS_SEEN = "announcements_seen"
    }

    override val settingsName = PREF_NAME
    private val gson = GsonUtil.gson
    private var cachedTenantConfig: TenantConfig? = null

    /**
     * The cache is reset first because tenantConfig returns the cached value before it looks at
     * storage. Otherwise the old config would keep being served.
     */
    fun clearData() {
        cachedTenantConfig = null
        clear()
    }

    val uniqueDeviceId: String
        get() = synchronized(MONITOR) {
            getString(PREF_KEY_UNIQUE_ID, null) ?: UUIDUtils.createUUID()
                .replace("-", "")
                .also { setString(PREF_KEY_UNIQUE_ID, it) }
        }

    /**
     * The lookup order is cache, then the parsed stored JSON (which is then cached), then a
     * default TenantConfig(). The default is not cached, so each read with no stored JSON builds a
     * new one.
     */
    val tenantConfig: TenantConfig
        get() = cachedTenantConfig
            ?: tenantConfigJson?.let { Gson().fromJson(it, TenantConfig::class.java) }
                ?.also {
                    cachedTenantConfig = it
                }
            ?: TenantConfig()

    var tenantConfigJson: String?
        get() = getString(PREF_KEY_TENANT_CONFIG, "")?.takeUnlessEmpty()
        set(value) {
            // The cache is refreshed before the write, so tenantConfig sees the new value at once.
            // A null value parses to a null cache and is stored as the empty string, which the
            // getter turns back into null.
            cachedTenantConfig = Gson().fromJson(value, TenantConfig::class.java)
            setString(PREF_KEY_TENANT_CONFIG, value.orEmpty())
        }

    val featureFlags: TenantConfig.FeatureFlags
        get() = tenantConfig.featureFlags

    var lastUpdatePopupTime: Long
        get() = getLong(PREF_KEY_LAST_UPDATE_POPUP, 0L)
        set(time) = setLong(PREF_KEY_LAST_UPDATE_POPUP, time)

    var userId: String
        get() = getString(PREF_KEY_USER_ID, "")!!
        set(id) = setString(PREF_KEY_USER_ID, id)

    var acceptedPlayServicesError: Boolean
        get() = getBoolean(PREF_KEY_ACCEPTED_GOOGLE_PLAY_SERVICES_ERROR, false)
        set(accepted) = setBoolean(PREF_KEY_ACCEPTED_GOOGLE_PLAY_SERVICES_ERROR, accepted)

    fun wasAnnouncementSeen(key: String) = key in announcementsSeen

    fun addAnnouncementSeen(id: String) {
        // The decoded list is copied, extended and then written back whole as JSON. An id that is
        // already present gets appended a second time, not skipped.
        announcementsSeen = ArrayList(announcementsSeen).apply { add(id) }
    }

    var activatePushNotificationDialogShown: Boolean
        get() = getBoolean(PREF_KEY_ACTIVATE_PUSH_NOTIFICATION_DIALOG_SHOWN, false)
        set(shown) = setBoolean(PREF_KEY_ACTIVATE_PUSH_NOTIFICATION_DIALOG_SHOWN, shown)

    private var announcementsSeen: List<String>
        get() {
            val listType: Type = object : TypeToken<List<String>>() {}.type
            // The TypeToken keeps the List<String> element type for Gson. When the key is absent,
            // the "[]" default decodes to an empty list.
            return gson.fromJson(getString(PREF_KEY_ANNOUNCEMENTS_SEEN, "[]"), listType)
        }
        set(value) = setString(PREF_KEY_ANNOUNCEMENTS_SEEN, gson.toJson(value))
}
