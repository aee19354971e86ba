package ch.beekeeper.sdk.core.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the typed preference classes. Each subclass names its own SharedPreferences file through
 * [settingsName]. Writes are applied asynchronously unless commit is true, in which case they are
 * written synchronously before the setter returns.
 */
abstract class PreferenceEditor(context: Context) {

    private val context: Context = context.applicationContext ?: context

    abstract val settingsName: String

    /**
     * Opened on first use, because settingsName is only initialised after this constructor.
     */
    private val preferences: SharedPreferences by lazy {
        this.context.getSharedPreferences(settingsName, Context.MODE_PRIVATE)
    }

    protected fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    protected fun setString(key: String, value: String?, commit: Boolean = false) =
        edit(commit) { putString(key, value) }

    protected fun getLong(key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)

    protected fun setLong(key: String, value: Long, commit: Boolean = false) =
        edit(commit) { putLong(key, value) }

    protected fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    protected fun setBoolean(key: String, value: Boolean, commit: Boolean = false) =
        edit(commit) { putBoolean(key, value) }

    /**
     * Removes every value of this settings file.
     */
    protected fun clear(commit: Boolean = false) = edit(commit) { clear() }

    private inline fun edit(commit: Boolean, block: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        editor.block()
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}
