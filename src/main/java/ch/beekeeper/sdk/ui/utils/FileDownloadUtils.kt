/*
 * Downloads files through Android's DownloadManager into the app's external Downloads directory
 * and mirrors each download as a Realm FileDownload row that holds the URL, file name,
 * DownloadManager id and MIME type. Starting a download enqueues the request, commits the row
 * under the returned id, then starts FileDownloadService. Observers wait on Realm change
 * notifications for that row. Opening a finished download resolves its local URI and MIME type
 * through fallbacks before launching a view or share intent. Each instance owns one Realm opened
 * in init, so destroy must be called; the companion purges downloads and files older than two
 * days.
 */
package ch.beekeeper.sdk.ui.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.annotation.VisibleForTesting
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.services.FileDownloadService
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import me.sargunvohra.lib.ktunits.days
import java.io.File
import java.io.FileNotFoundException
import java.net.URI
import javax.inject.Inject

@Suppress("unused")
class FileDownloadUtils(private val context: Context) : Destroyable {

    @Inject lateinit var credentials: BeekeeperCredentials
    @Inject lateinit var realmFactory: RealmFactory
    @Inject lateinit var realmTransactionHandler: RealmTransactionHandler

    /**
     * Owned by this instance and closed in destroy; results returned by getFile stay live only
     * while it is open.
     */
    private val realm: Realm
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    init {
        // Injection must run before the next line reads realmFactory, since lateinit fields throw
        // until they are set.
        provideUIComponent(context).inject(this)
        realm = realmFactory.createInstance()
    }

    override fun destroy() {
        realm.close()
    }

    /**
     * Wraps the live results for all rows with exactly this url; startDownloadAndObserve attaches
     * change listeners to them, so they must come from the long-lived realm field.
     */
    fun getFile(url: String): SingleItemData<FileDownload> = RealmResultsSingleItemData(
            realm.where(FileDownload::class.java)
                    .equalTo("url", url)
                    .findAll())

    fun removeDownload(fileDownload: FileDownload): Completable {
        // A row still in STATE_INITIAL is left alone: neither the DownloadManager entry nor the
        // Realm row is touched.
        if (fileDownload.state == FileDownload.STATE_INITIAL) {
            return Completable.complete()
        }

        val downloadManagerId = fileDownload.downloadManagerId

        // Failures from DownloadManager.remove are only logged, so the Realm row is still deleted
        // by id afterwards.
        try {
            downloadManager.remove(fileDownload.downloadManagerId)
        } catch (e: Throwable) {
            Logging.exception(this::class.java.name, e)
        }

        return realmTransactionHandler.commit(DeleteIfExistsTransaction(FileDownload::class.java,
                "downloadManagerId", downloadManagerId))
    }

    /**
     * Overload that parses the string; the name defaults to "file" and the MIME type is optional.
     */
    fun startDownload(url: String, fileName: String = "file", mimeType: String? = null): Completable =
            startDownload(Uri.parse(url), fileName, mimeType)

    fun startDownload(url: Uri, fileName: String = "file", mimeType: String? = null): Completable {
        // The work runs on subscription; enqueue's return value is the DownloadManager id that
        // keys the committed FileDownload row, and the service starts only after that commit
        // succeeds.
        return Single.fromCallable {
            val downloadDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

            // The name inside with is a free file name in the Downloads directory, e.g.
            // "report.pdf" becomes "report (2).pdf" if the first already exists; this@with refers
            // to that string.
            with(getSafeFileName(downloadDirectory, fileName)) {
                DownloadManager.Request(url).run {
                    setTitle(fileName)
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, this@with)
                    allowScanningByMediaScanner()
                    setVisibleInDownloadsUi(false)

                    if (mimeType != null) {
                        setMimeType(mimeType)
                    }

                    // Auth headers are only attached for current-tenant URLs; see
                    // addRequestHeaders.
                    addRequestHeaders(url, this)

                    downloadManager.enqueue(this)
                }
            }
        }.flatMapCompletable { downloadManagerId ->
            realmTransactionHandler.commit(CreateOrUpdateTransaction(FileDownload(url.toString(), fileName,
                    downloadManagerId, mimeType)))
        }.doOnComplete {
            FileDownloadService.start(context)
        }
    }

    /**
     * Start downloading a file and return the [FileDownload] object that tracks its current state
     * after completion
     */
    fun startDownloadAndObserve(url: Uri, fileName: String = "file", mimeType: String? = null): Single<FileDownload> {
        // The row is looked up by the same url string that startDownload stores.
        val file = getFile(url.toString())

        val item = file.item
        // A download that already finished short-circuits with a detached copy and enqueues
        // nothing.
        if (item != null && item.isFinished)
            return Single.just(item.detachFromRealm())

        // delaySubscription registers the listener only after startDownload completes, so the row
        // exists; the Single succeeds on the first change where the first match reports
        // isTerminated, not just isFinished.
        return Single.create<FileDownload> { emitter ->
                    val listener = file.addChangeListener { _ ->
                        val firstMatch = file.item
                        if (firstMatch != null && firstMatch.isTerminated) {
                            emitter.onSuccess(firstMatch.detachFromRealm())
                        }
                    }
                    // Removing the listener on dispose stops the live results from calling into an
                    // emitter nobody observes.
                    emitter.setCancellable { file.removeChangeListener(listener) }
                }.delaySubscription(startDownload(url, fileName, mimeType))
    }

    @Throws(FileNotFoundException::class, ActivityNotFoundException::class)
    @SuppressWarnings("unused")
    fun openFile(fileDownload: FileDownload, send: Boolean = false) {
        // Unfinished downloads return silently without launching anything.
        if (!fileDownload.isFinished) {
            return
        }

        var uri = getUriForDownloadedFile(fileDownload.downloadManagerId)
        // With no local URI from DownloadManager, the row is removed fire-and-forget with errors
        // ignored, and the caller gets FileNotFoundException.
        if (uri == null) {
            removeDownload(fileDownload).subscribe({}, {})
            throw FileNotFoundException()
        }

        val action = if (send) Intent.ACTION_SEND else Intent.ACTION_VIEW
        var intent = Intent(action)
        // Receivers need read access to the content URI built by getUriForDownloadedFile.
        intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION

        val mimeType = getMimeType(fileDownload)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Sharing wraps the intent in a chooser titled with R.string.title_share and passes the
        // URI as EXTRA_STREAM.
        if (send) {
            intent.type = mimeType
            intent.putExtra(Intent.EXTRA_STREAM, uri)

            intent = Intent.createChooser(intent, context.getString(R.string.title_share))
        } else {
            intent.setDataAndType(uri, mimeType)

            // Below API N, if no activity handles the content URI, the raw local URI string is
            // retried; if that is still unhandled, ActivityNotFoundException is thrown.
            if (!IntentUtils.canIntentBeHandled(context, intent) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = getUriForDownloadedFile(fileDownload.downloadManagerId, true)
                intent.setDataAndType(uri, mimeType)

                if (!IntentUtils.canIntentBeHandled(context, intent)) {
                    throw ActivityNotFoundException()
                }
            }

            // Read permission is granted explicitly for the URI on the view path.
            IntentUtils.grantPermissionForUri(context, uri!!, intent)
        }

        context.startActivity(intent)
    }

    /**
     * Queries the single row for this id; by default the local path becomes a URI through
     * FileUtils.fromFile, while useFileScheme returns the DownloadManager string parsed as is.
     */
    fun getUriForDownloadedFile(downloadId: Long, useFileScheme: Boolean = false): Uri? =
            DownloadManager.Query().run {
                setFilterById(downloadId)
                // use closes the cursor on every path, including the early return below; a null
                // cursor makes the result null.
                downloadManager.query(this)?.use { cursor ->
                    // Malformed local URIs yield no result
                    try {
                        val col = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                        cursor.moveToFirst()

                        // An empty result, meaning no download with this id, returns null from the
                        // whole function.
                        if (cursor.isAfterLast) return null

                        cursor.getString(col)
                                ?.let {
                                    when (useFileScheme) {
                                        true -> Uri.parse(it)
                                        else -> FileUtils.fromFile(context, File(URI.create(it)))
                                    }
                                }
                    } catch (e: IllegalArgumentException) {
                        // Covers a missing column and local URI strings that URI.create or
                        // File(URI) reject.
                        null
                    }
                }
            }

    /**
     * Returns the first non-null, non-generic type from five sources in order: the stored type,
     * DownloadManager's type, the type resolved from the URL, the type of DownloadManager's own
     * URI, then the file name's extension. E.g. stored null and DownloadManager reporting
     * application/octet-stream falls through to the URL lookup.
     */
    fun getMimeType(fileDownload: FileDownload): String? {
        val mimeType = fileDownload.mimeType

        if (isAcceptableMimeType(mimeType))
            return mimeType

        val otherMimeType1 = downloadManager.getMimeTypeForDownloadedFile(fileDownload.downloadManagerId)

        if (isAcceptableMimeType(otherMimeType1))
            return otherMimeType1

        val otherMimeType2 = FileUtils.getMimeType(Uri.parse(fileDownload.url), context.contentResolver)

        if (isAcceptableMimeType(otherMimeType2))
            return otherMimeType2

        val otherMimeType3 = downloadManager.getUriForDownloadedFile(fileDownload.downloadManagerId)?.let {
            FileUtils.getMimeType(it, context.contentResolver)
        }

        if (isAcceptableMimeType(otherMimeType3))
            return otherMimeType3

        val otherMimeType4 = fileDownload.fileName?.let { FileUtils.getMimeTypeFromUrl(Uri.parse(it)) }

        if (isAcceptableMimeType(otherMimeType4))
            return otherMimeType4

        return null
    }

    private fun addRequestHeaders(uri: Uri, request: DownloadManager.Request) {
        // Headers are added only when the URI belongs to the current tenant and credentials hold
        // both a token and its public id; otherwise the request goes out with no extra headers.
        if (BeekeeperUrls.isCurrentTenantUri(uri, credentials) && credentials.hasToken() && credentials.hasTokenPublicId()) {
            HttpHeaderBuilder()
                    .userAgent()
                    .jwtAuthorization(uri, credentials)
                    .build()
                    .forEach { (header, value) ->
                        request.addRequestHeader(header, value)
                    }
        }
    }

    private fun getSafeFileName(directory: File?, fileName: String): String {
        // The name is sanitized and then percent-encoded, so the existence checks and the suffixed
        // names below work on the encoded form.
        val encodedFileName = Uri.encode(FileUtils.sanitizeFileName(fileName))
        val file = File(directory, encodedFileName)

        val suffixExists = { f: File? -> f?.exists() ?: false }

        if (suffixExists(file)) {
            val baseName = file.nameWithoutExtension
            val extension = if (file.extension.isNotEmpty()) ".${file.extension}" else ""

            // Tries " (2)", " (3)" and so on before the extension until a name is free; the search
            // has no upper bound.
            return generateSequence(2) { it + 1 }
                    .map { "$baseName ($it)$extension" }
                    .first { !suffixExists(File(directory, it)) }
        }

        return file.name
    }

    companion object {
        /**
         * Types that carry no real information; isAcceptableMimeType rejects them so getMimeType
         * keeps searching.
         */
        private val GENERIC_TYPES = setOf("application/octet-stream", "binary/octet-stream", "vnd.android.cursor.item/download")
        private val MAX_FILE_AGE = 2.days

        private fun isAcceptableMimeType(mimeType: String?) = mimeType != null && !GENERIC_TYPES.contains(mimeType)

        /**
         * A missing row reads as STATE_INITIAL.
         */
        fun getDownloadState(fileDownload: SingleItemData<FileDownload>) =
                fileDownload.item?.state ?: FileDownload.STATE_INITIAL

        /**
         * Runs on the io scheduler with its own Realm from the application context; if the factory
         * is not valid, nothing is deleted at all, file system included.
         */
        fun deleteOldDownloads(context: Context): Completable {
            val appContext = context.applicationContext

            return Completable
                    .fromAction {
                        val realmFactory = RealmFactory(appContext)

                        if (!realmFactory.isValid) return@fromAction
                        // Cutoff is now minus two days; anything last modified earlier is removed.
                        val timestamp = System.currentTimeMillis() - MAX_FILE_AGE.toMilliseconds

                        realmFactory.createInstance().use { realm ->
                            val downloadManager = appContext
                                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                            deleteFromDownloadManager(downloadManager, timestamp, realm)
                        }

                        // Runs after the Realm instance above has been closed by use.
                        deleteFromFileSystem(appContext, timestamp)
                    }
                    .subscribeOn(Schedulers.io())
        }

        @SuppressLint("Range")
        @VisibleForTesting
        internal fun deleteFromDownloadManager(downloadManager: DownloadManager, thresholdTime: Long, realm: Realm) {
            // Inside one Realm transaction, walks the DownloadManager entries with status
            // successful; each one older than the cutoff loses its FileDownload rows and its
            // DownloadManager entry.
            realm.executeSafeTransaction {downloadRealm ->
                val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)

                downloadManager.query(query)?.let { cursor ->
                    cursor.moveToFirst()

                    while (!cursor.isAfterLast) {
                        val lastModified = cursor
                                .getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))

                        // Entries at or after the cutoff are kept.
                        if (lastModified < thresholdTime) {
                            val downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))

                            downloadRealm
                                    .where(FileDownload::class.java)
                                    .equalTo("downloadManagerId", downloadId)
                                    .findAll()
                                    .deleteAllFromRealm()

                            downloadManager.remove(downloadId)
                        }

                        cursor.moveToNext()
                    }

                    cursor.close()
                }
            }
        }

        @VisibleForTesting
        internal fun deleteFromFileSystem(context: Context, thresholdTime: Long) {
            try {
                val downloadDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

                if (downloadDirectory?.isDirectory == true) {
                    downloadDirectory.listFiles()
                        ?.filter { file -> file.lastModified() < thresholdTime }
                        ?.forEach { file -> file.delete() }
                }
            } catch (error: Throwable) {
                Logging.exception(this::class.java.name, error)
            }
        }
    }
}
