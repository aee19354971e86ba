package ch.beekeeper.sdk.core.utils

import android.content.Context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import me.sargunvohra.lib.ktunits.days
import java.io.File
import java.util.Date

object CacheFileManager {

    private val CACHE_MAX_AGE = 7.days

    /**
     * Returns a file in the external cache directory with the provided [fileName]
     *
     * @param context application or activity context
     * @param fileName name of the file
     * @return the file in the external cache directory
     */
    fun createCacheFile(context: Context, fileName: String): File {
        return File(context.externalCacheDir, fileName)
    }

    /**
     * Deletes cached files older than [CACHE_MAX_AGE]
     *
     * @param context application or activity context
     * @return Completable that completes after deleting the cache files
     */
    fun deleteOldCacheFiles(context: Context): Completable {
        val externalCacheDir = context.externalCacheDir
        return Completable.fromAction {
            val currentTime = Date().time
            val filesToDelete = externalCacheDir?.listFiles()?.filter { file ->
                val lastModified = file.lastModified()
                lastModified != 0L && currentTime - lastModified > CACHE_MAX_AGE.toMilliseconds
            } ?: return@fromAction

            logDebug("Deleting ${filesToDelete.count()} cache files")
            filesToDelete.forEach { it.delete() }
        }.subscribeOn(Schedulers.io())
    }
}
