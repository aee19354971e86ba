/*
 * Keeps the Realm file suffix and the start time of an unfinished Realm opening in the
 * realm_preferences store. Empty and zero stored values read as absent.
 */
package ch.beekeeper.sdk.core.database

import android.content.Context
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.preferences.PreferenceEditor
import javax.inject.Inject

/**
 * Preferences related to Realm.
 */
@CoreScope
class RealmPreferences @Inject constructor(context: Context) : PreferenceEditor(context) {

    override val settingsName: String
        get() = PREF_NAME

    /**
     * A null stored string reads as empty, which RealmFileManager treats as no suffix yet.
     */
    var realmSuffix: String
        get() = getString(PREF_KEY_REALM_SUFFIX, "") ?: ""
        set(value) = setString(PREF_KEY_REALM_SUFFIX, value, true)

    // A stored value of 0 means no opening is in progress
    var openingStartedAt: Long?
        get() {
            val openingTime = getLong(PREF_KEY_OPENING_TIME, 0L)
            return if (openingTime == 0L) null else openingTime
        }
        set(value) = setLong(PREF_KEY_OPENING_TIME, value ?: 0L, true)

    companion object {
        private const val PREF_NAME = "realm_preferences"
        private const val PREF_KEY_REALM_SUFFIX = "realm_suffix"
        private const val PREF_KEY_OPENING_TIME = "opening_time"
    }
}
