package ch.beekeeper.sdk.core.database

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject

/**
 * Opens Realm instances of a [RealmType]. The file lives in the Realm directory of
 * [RealmFileManager] under the type's name plus the current file suffix, so discarding the files
 * (a new suffix) makes the next instance start empty. Each call opens a new instance, to be closed
 * by the caller on the thread that opened it.
 */
class RealmFactory @Inject constructor(private val context: Context) {

    /**
     * Realm cannot be used. unrecoverable means it never will on this installation, e.g. because
     * the native library is missing (an app sideloaded without its native code).
     */
    class RealmUnavailableException(val unrecoverable: Boolean, cause: Throwable? = null) :
        Exception("Realm is not available", cause)

    private val realmFileManager by lazy { RealmFileManager(context.applicationContext ?: context) }

    /**
     * Whether Realm can be used.
     */
    val isValid: Boolean
        get() = try {
            initRealm()
            true
        } catch (e: RealmUnavailableException) {
            false
        }

    /**
     * Initializes Realm once per process.
     *
     * @throws RealmUnavailableException if Realm cannot be loaded
     */
    @Throws(RealmUnavailableException::class)
    fun initRealm() {
        synchronized(RealmFactory::class.java) {
            if (initialized) return
            try {
                Realm.init(context.applicationContext ?: context)
                initialized = true
            } catch (e: UnsatisfiedLinkError) {
                throw RealmUnavailableException(unrecoverable = true, cause = e)
            } catch (e: Exception) {
                throw RealmUnavailableException(unrecoverable = e.javaClass.simpleName == MISSING_LIBRARY_EXCEPTION, cause = e)
            }
        }
    }

    fun createInstance(realmType: RealmType = RealmType.DEFAULT): Realm {
        initRealm()
        return Realm.getInstance(createConfiguration(realmType))
    }

    private fun createConfiguration(realmType: RealmType): RealmConfiguration {
        val builder = RealmConfiguration.Builder()
            .directory(realmFileManager.realmDirectory)
            .name(realmFileManager.getRealmFileName(realmType))
            .schemaVersion(SCHEMA_VERSION)
            .deleteRealmIfMigrationNeeded()
        realmType.module?.let { builder.modules(it) }
        if (realmType.inMemory) {
            builder.inMemory()
        }
        return builder.build()
    }

    companion object {
        /**
         * The stored data is a cache of the server's, so a schema change simply starts over
         * (deleteRealmIfMigrationNeeded).
         */
        private const val SCHEMA_VERSION = 1L

        /**
         * ReLinker's exception when the native library is not part of the installed app.
         */
        private const val MISSING_LIBRARY_EXCEPTION = "MissingLibraryException"

        @Volatile
        private var initialized = false
    }
}
