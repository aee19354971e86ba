/*
 * Manages Realm database files under the app's files directory. Each file is named by its realm
 * type plus a random suffix kept in RealmPreferences. Changing the suffix makes later opens use
 * new file names, and deleteUnusedRealmFiles then removes every file whose name lacks the current
 * suffix. monitorRealmStability stores a start time and clears it after three seconds; a stale
 * time found on the next call discards the files. realmPreferences is injected in init, before any
 * method can run.
 */
package ch.beekeeper.sdk.core.database

import android.content.Context
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.provideCoreComponent
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class RealmFileManager(context: Context) {

    @Inject
    lateinit var realmPreferences: RealmPreferences

    val realmDirectory = File(context.filesDir, REALM_DIRECTORY)

    init {
        provideCoreComponent(context).inject(this)
    }

    fun getRealmFileName(realmType: RealmType) = "${realmType.databaseFileName}_${getOrSetRealmFileSuffix()}"

    private fun getOrSetRealmFileSuffix(): String {
        val realmSuffix = realmPreferences.realmSuffix
        // An empty stored suffix, as on first use, creates and saves a new UUID. Repeated calls
        // then return the same suffix until it is recreated.
        return if (realmSuffix.isEmpty()) recreateRealmFileSuffix() else realmSuffix
    }

    fun recreateRealmFileSuffix(): String {
        val newSuffix = UUIDUtils.createUUID()
        realmPreferences.realmSuffix = newSuffix
        return newSuffix
    }

    fun discardRealmFiles() {
        // Nothing is deleted here; only the suffix changes, leaving the old files for
        // deleteUnusedRealmFiles.
        recreateRealmFileSuffix()
    }

    fun deleteUnusedRealmFiles(): Completable {
        // The suffix is read when the Completable is built, not when it is subscribed.
        val suffix = getOrSetRealmFileSuffix()
        return Completable.fromAction {
            // listFiles gives null for a missing directory or an I/O error, which ends the action
            // quietly; subdirectories are never deleted.
            val deletableFiles = realmDirectory.listFiles()?.filter { it.isFile && !it.name.contains(suffix) } ?: return@fromAction

            if (deletableFiles.isNotEmpty()) {
                logDebug(this, "Deleting ${deletableFiles.size} Realm files")
                deletableFiles.forEach(File::delete)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Records when Realm starts opening. If a previous opening was recorded and never cleared
     * within [REALM_STABILITY_TIME], the Realm files are discarded.
     */
    fun monitorRealmStability() {
        val previousOpeningTime = realmPreferences.openingStartedAt

        if (previousOpeningTime != null) {
            // E.g. a start stored at 10,000 ms with the clock now at 14,000 ms gives 4,000 >
            // 3,000, so the files are discarded.
            if (System.currentTimeMillis() - previousOpeningTime > REALM_STABILITY_TIME) {
                logException(this, Exception("Realm seems to not have opened correctly, assuming app crash"))
                discardRealmFiles()
            }
        }

        logDebug(this, "Beginning to monitor Realm")

        realmPreferences.openingStartedAt = System.currentTimeMillis()

        // The timer's own thread clears the marker once REALM_STABILITY_TIME has passed, then
        // cancels the timer.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                logDebug(this, "Realm opened without causing problems")
                realmPreferences.openingStartedAt = null
                timer.cancel()
            }
        }, REALM_STABILITY_TIME)
    }

    companion object {
        private const val REALM_DIRECTORY = "realm"
        private const val REALM_STABILITY_TIME = 3 * 1000L // Milliseconds Realm is given to open
    }
}
