/*
 * Names a Realm database file with an optional module and in-memory flag; two presets are built
 * lazily on first access.
 */
package ch.beekeeper.sdk.core.database

data class RealmType(val databaseFileName: String, val module: Any? = null, val inMemory: Boolean = false) {
    companion object {
        val DEFAULT: RealmType by lazy { createDefault() }
        val TEMPORARY: RealmType by lazy { createTemporary() }
    }
}
