/*
 * Resolves MIME types, display names and sizes for Android URIs and copies URI content into local
 * files. Type checks all go through getMimeType, which asks the ContentResolver first. It then
 * falls back to the file extension in the URI string and finally to a mimeType query parameter.
 * Name and size lookups query the content provider only for content URIs, and otherwise use the
 * path segment or the opened stream. File URIs can be turned into FileProvider URIs through
 * fromFile.
 */
package ch.beekeeper.sdk.core.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import ch.beekeeper.sdk.core.utils.extensions.logException
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {

    const val TYPE_IMAGE = "image/"
    const val TYPE_VIDEO = "video/"

    const val TYPE_GIF = "image/gif"
    const val TYPE_JPEG = "image/jpeg"
    const val TYPE_PDF = "application/pdf"
    const val TYPE_OPUS = "audio/opus"
    const val TYPE_M3U8 = "application/x-mpegURL"
    const val TYPE_BINARY = "application/octet-stream"
    const val TYPE_WEBP = "image/webp"

    private const val QUERY_PARAM_MIME_TYPE = "mimeType"
    private const val SCHEME_CONTENT = "content"
    private const val SCHEME_FILE = "file"

    fun isImage(uri: Uri, contentResolver: ContentResolver): Boolean = isOfType(uri, TYPE_IMAGE, contentResolver)
    fun isGifImage(uri: Uri, contentResolver: ContentResolver): Boolean = isOfType(uri, TYPE_GIF, contentResolver)
    fun isWebpImage(uri: Uri, contentResolver: ContentResolver): Boolean = isOfType(uri, TYPE_WEBP, contentResolver)
    fun isImage(mimeType: String) = mimeType.startsWith(TYPE_IMAGE)

    /**
     * Unlike the Uri overload, this one also accepts TYPE_M3U8 as video.
     */
    fun isVideo(mimeType: String) = mimeType.startsWith(TYPE_VIDEO) || TYPE_M3U8 == mimeType
    fun isVideo(uri: Uri, contentResolver: ContentResolver): Boolean = isOfType(uri, TYPE_VIDEO, contentResolver)

    /**
     * Matches by prefix, so TYPE_IMAGE accepts "image/png", while TYPE_GIF accepts only types that
     * start with "image/gif".
     */
    private fun isOfType(uri: Uri, mimeType: String, contentResolver: ContentResolver): Boolean {
        val type = getMimeType(uri, contentResolver) ?: ""
        return type.startsWith(mimeType)
    }

    fun getMimeType(uri: Uri, contentResolver: ContentResolver): String? {
        return contentResolver.getType(uri)
            ?: getMimeTypeFromUrl(uri)
    }

    /**
     * The extension is read from the whole URI string and mapped through MimeTypeMap, so
     * ".../photo.jpg" gives "image/jpeg". When no mapping is found, the mimeType query parameter
     * is used, or null if it is absent.
     */
    fun getMimeTypeFromUrl(uri: Uri): String? {
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        } ?: extractMimeTypeFromUri(uri)
    }

    fun getFileExtensionFromMimeType(mimeType: String): String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

    /**
     * For "image/png" the name is "<uuid>.png". A null or unmapped type gives the bare UUID.
     */
    fun generateTemporaryFileName(mimeType: String?): String {
        val extension = mimeType?.run { getFileExtensionFromMimeType(this) }
        val uuid = UUIDUtils.createUUID()
        return if (extension != null) "$uuid.$extension" else uuid
    }

    private fun extractMimeTypeFromUri(uri: Uri): String? {
        return uri.getQueryParameter(QUERY_PARAM_MIME_TYPE)
    }

    @Throws(IOException::class)
    fun createTempFile(context: Context, prefix: String): File = File.createTempFile(prefix, "", context.cacheDir)

    @Throws(IOException::class)
    fun copyToFile(context: Context, uri: Uri, file: File) {
        var source: InputStream? = null
        var destination: OutputStream? = null
        try {
            // A provider may return null instead of throwing, so null is turned into an
            // IOException for callers.
            source = context.contentResolver.openInputStream(uri) ?: throw IOException("Unable to obtain input stream from content uri")
            destination = BufferedOutputStream(FileOutputStream(file))
            val buffer = ByteArray(1024)
            var bytesRead = source.read(buffer)
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while (bytesRead > 0) {
                destination.write(buffer, 0, bytesRead)
                bytesRead = source.read(buffer)
            }
            // Pushes any bytes still held in the BufferedOutputStream to the file.
            destination.flush()
        } finally {
            try {
                source?.close()
                destination?.close()
            } catch (e: IOException) {
                // closing failures are ignored
            }
        }
    }

    /**
     * Returns the size in bytes, or null when a lookup throws.
     */
    fun getSize(context: Context, uri: Uri): Long? {
        val contentResolver = context.contentResolver
        if (uri.scheme == SCHEME_CONTENT) {
            var cursor: Cursor? = null
            try {
                // Only content URIs are queried. A missing SIZE column gives null, while a null
                // cursor or an empty result falls through to the stream below.
                cursor = contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getColumnIndex(OpenableColumns.SIZE)
                        .takeIf { it != -1 }
                        ?.let { cursor.getLong(it) }
                }
            } catch (e: Exception) {
                logException(this, e)
                return null
            } finally {
                // Runs after the early returns as well, so the cursor is closed on every path.
                cursor?.close()
            }
        }
        // Fall back to reading the stream when the size can't be queried
        var stream: InputStream? = null
        try {
            // A null stream reports size 0. Otherwise the result is whatever available() reports
            // for the freshly opened stream.
            stream = contentResolver.openInputStream(uri) ?: return 0L
            return stream.available().toLong()
        } catch (e: IOException) {
            logException(this, e)
            return null
        } finally {
            stream?.close()
        }
    }

    fun getFileName(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver
        if (uri.scheme == SCHEME_CONTENT) {
            var cursor: Cursor? = null
            try {
                // A missing DISPLAY_NAME column gives null, while a null cursor or an empty result
                // falls through to the path segment.
                cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        .takeIf { it != -1 }
                        ?.let { cursor.getString(it) }
                }
            } catch (e: Exception) {
                logException(this, e)
                return null
            } finally {
                cursor?.close()
            }
        }
        return uri.lastPathSegment
    }

    fun isLocalFile(uri: Uri) = uri.scheme == SCHEME_CONTENT || uri.scheme == SCHEME_FILE

    fun toContentSchemeIfNeeded(context: Context, uri: Uri) = when (uri.scheme) {
        // Goes through fromFile, whose authority is the package name plus ".provider". A file URI
        // with a null path throws here.
        SCHEME_FILE -> fromFile(context, File(uri.path!!))
        else -> uri
    }

    fun fromFile(context: Context, file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /**
     * Collapses each run of two or more dots into one, so "a..b...pdf" becomes "a.b.pdf".
     */
    fun sanitizeFileName(fileName: String): String = fileName.replace(Regex("""\.{2,}"""), ".")

}
