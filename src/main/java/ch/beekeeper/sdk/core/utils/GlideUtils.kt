/*
 * Deletes image-loader disk cache files older than a maximum age, as a Completable that runs on
 * the IO scheduler when subscribed. Nothing happens until subscription.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import com.bumptech.glide.Glide
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import me.sargunvohra.lib.ktunits.days
import java.util.Date

object GlideUtils {

    private val IMAGE_CACHE_MAX_AGE_UNRESTRICTED = 5.days
    private val IMAGE_CACHE_MAX_AGE_METERED = 14.days

    fun deleteOldCacheFiles(context: Context): Completable {
        val appContext = context.applicationContext
        return Completable.fromAction {
            val networkUtil = NetworkUtil(appContext)
            // Nothing is deleted while the device is offline.
            if (!networkUtil.isOnline()) return@fromAction

            // Metered networks keep files longer: a file 6 days old is deleted on an unmetered
            // network but kept on a metered one.
            val cacheMaxAge = if (networkUtil.isMetered()) IMAGE_CACHE_MAX_AGE_METERED else IMAGE_CACHE_MAX_AGE_UNRESTRICTED

            val now = Date().time
            val photoCacheDir = Glide.getPhotoCacheDir(appContext)
            if (photoCacheDir != null) {
                val filesToBeDeleted = photoCacheDir.listFiles()
                    .filter {
                        val lastModified = it.lastModified()
                        // File.lastModified returns 0 when the time cannot be read, so such files
                        // are kept.
                        lastModified != 0L && now - lastModified > cacheMaxAge.toMilliseconds
                    }

                logDebug(this, "Deleting ${filesToBeDeleted.size} Glide cache files")
                filesToBeDeleted.forEach { it.delete() }
            }
        }.subscribeOn(Schedulers.io())
    }
}
