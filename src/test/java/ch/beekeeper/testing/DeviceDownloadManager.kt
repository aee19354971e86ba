package ch.beekeeper.testing

import android.app.DownloadManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The device's DownloadManager, which Robolectric only records requests for (and whose cursor the app cannot walk):
 * requests are queued as pending, [deliverDownloads] fetches them from the stand-in with the request's headers into the
 * request's destination, as the system's download service does, and announces each with ACTION_DOWNLOAD_COMPLETE.
 * Use with `@Config(shadows = [DeviceDownloadManager::class])`.
 */
@Implements(DownloadManager::class)
class DeviceDownloadManager {

    private class Download(val id: Long, val request: ShadowDownloadManager.ShadowRequest) {
        var status = DownloadManager.STATUS_PENDING
        var reason = 0
        var size = -1L
        var mimeType: String? = request.mimeType?.toString()
        var localUri: String? = null
        var lastModified = System.currentTimeMillis()
    }

    @Implementation
    fun enqueue(request: DownloadManager.Request): Long = synchronized(downloads) {
        val id = (downloads.keys.maxOrNull() ?: 0L) + 1
        downloads[id] = Download(id, Shadow.extract(request))
        id
    }

    @Implementation
    fun remove(vararg ids: Long): Int = synchronized(downloads) { ids.count { downloads.remove(it) != null } }

    @Implementation
    fun query(query: DownloadManager.Query): Cursor {
        val ids = Shadow.extract<ShadowDownloadManager.ShadowQuery>(query).ids
        val statuses = ReflectionHelpers.getField<Int?>(query, "mStatusFlags")
        val cursor = MatrixCursor(arrayOf(
            DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_URI,
            DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_MEDIA_TYPE, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, DownloadManager.COLUMN_TITLE,
        ))
        synchronized(downloads) {
            downloads.values
                .filter { ids == null || it.id in ids }
                .filter { statuses == null || it.status and statuses != 0 }
                .forEach {
                    cursor.addRow(arrayOf<Any?>(it.id, it.status, it.reason, it.request.uri.toString(), it.localUri, it.mimeType, it.size,
                        if (it.status == DownloadManager.STATUS_SUCCESSFUL) it.size else 0L, it.lastModified, it.request.title?.toString()))
                }
        }
        return cursor
    }

    @Implementation
    fun getMimeTypeForDownloadedFile(id: Long): String? = synchronized(downloads) { downloads[id]?.mimeType }

    /** As the system's: downloads to a destination the app chose are handed out through the downloads provider. */
    @Implementation
    fun getUriForDownloadedFile(id: Long): Uri? = synchronized(downloads) {
        downloads[id]?.takeIf { it.status == DownloadManager.STATUS_SUCCESSFUL }
            ?.let { ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id) }
    }

    companion object {
        private val downloads = LinkedHashMap<Long, Download>()

        @Resetter
        @JvmStatic
        fun reset() = synchronized(downloads) { downloads.clear() }

        /** The URLs asked for so far, in order. */
        fun requestedUrls(): List<String> = synchronized(downloads) { downloads.values.map { it.request.uri.toString() } }

        /**
         * What the system's download service does for every pending request: fetches it (through this JVM's proxy, i.e. the
         * stand-in) with the request's headers, stores the body at the request's destination, records the outcome and
         * sends ACTION_DOWNLOAD_COMPLETE to the app.
         */
        fun deliverDownloads(context: Context) {
            val pending = synchronized(downloads) { downloads.values.filter { it.status == DownloadManager.STATUS_PENDING } }
            for (download in pending) {
                val connection = URL(download.request.uri.toString()).openConnection() as HttpURLConnection
                download.request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
                val code = connection.responseCode
                synchronized(downloads) {
                    if (code in 200..299) {
                        val file = File(download.request.destination.path!!)
                        file.parentFile?.mkdirs()
                        file.writeBytes(connection.inputStream.use { it.readBytes() })
                        download.size = file.length()
                        download.localUri = Uri.fromFile(file).toString()
                        if (download.mimeType == null) download.mimeType = connection.contentType?.substringBefore(';')
                        download.status = DownloadManager.STATUS_SUCCESSFUL
                    } else {
                        download.reason = code
                        download.status = DownloadManager.STATUS_FAILED
                    }
                    download.lastModified = System.currentTimeMillis()
                }
                context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .setPackage(context.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.id))
            }
        }
    }
}
