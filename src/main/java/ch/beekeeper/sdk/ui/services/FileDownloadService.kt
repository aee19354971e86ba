/*
 * Mirrors the Android Download Manager's state into locally stored file download records. The
 * start function enqueues a background job, and the nested monitor receiver triggers it only while
 * the app is in the foreground. The job repeatedly queries every download, writes progress for
 * running ones and a final state for successful or failed ones through the Repository inside a
 * Realm transaction, and sleeps between passes. Each pass opens and closes its own Realm instance.
 * Polling stops once no download is running and no paused or pending download remains while
 * connected.
 */
package ch.beekeeper.sdk.ui.services

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.core.app.JobIntentService
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.injectDependencies
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import dagger.android.DaggerBroadcastReceiver
import io.realm.Realm
import javax.inject.Inject
import me.sargunvohra.lib.ktunits.milliseconds

/**
 * Polls the Android Download Manager and mirrors the state and progress of its downloads
 * into the local file download records.
 */
class FileDownloadService : JobIntentService() {

    @Inject
    lateinit var realmFactory: RealmFactory

    @Inject
    lateinit var network: ConnectivityService

    private val downloadManager by lazy { getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }

    override fun onCreate() {
        super.onCreate()
        // Injection runs after super.onCreate and before onHandleWork reads realmFactory or
        // network; both are lateinit and would throw if read before this.
        injectDependencies()
    }

    override fun onHandleWork(intent: Intent) {
        try {
            // Any failure is logged and swallowed, so an error ends this job without crashing; a
            // later start call can enqueue it again.
            processDownloads()

        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }

    private fun processDownloads() {
        logDebug("Processing all downloads")
        val query = DownloadManager.Query()

        // Keeps polling as long as any download is still in progress
        while (realmFactory.createInstance().use { realmInstance ->
                var isProcessing = false
                // The query has no filter, so every download the manager reports is visited; a
                // null cursor leaves isProcessing false and ends polling.
                downloadManager.query(query)?.use { cursor ->
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                        val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                        when (downloadStatus) {
                            // Paused or pending downloads keep the loop alive only while the
                            // device is connected; offline, they alone do not keep it polling.
                            DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> isProcessing = isProcessing || network.isConnected()

                            DownloadManager.STATUS_RUNNING -> {
                                updateDownloadProgress(realmInstance, downloadId, cursor)
                                isProcessing = true
                            }

                            // Successful downloads don't set isProcessing, so a pass that finds
                            // only finished or failed downloads ends polling.
                            DownloadManager.STATUS_SUCCESSFUL -> updateDownloadStatus(realmInstance, downloadId, downloadStatus)

                            DownloadManager.STATUS_FAILED -> {
                                val url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                                val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))

                                logInfo("Download failed for URL: $url")
                                // The state is written before the entry is removed from the
                                // manager, so the failure is recorded even if removal throws;
                                // removal errors are only logged so the remaining rows are still
                                // processed.
                                updateDownloadStatus(realmInstance, downloadId, downloadStatus)
                                logException(FileDownloadException(reason))

                                try {
                                    downloadManager.remove(downloadId)
                                } catch (e: Throwable) {
                                    Logging.exception(javaClass.name, e)
                                }
                            }
                        }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }
                // The block's result is the loop condition: true means sleep, then run another
                // full pass with a fresh Realm instance.
                return@use isProcessing
            })
        {
            // Blocks the worker thread between passes for the fixed interval.
            Thread.sleep(DOWNLOAD_PROGRESS_CHECKING_INTERVAL.toMilliseconds)
        }
    }

    private fun updateDownloadStatus(realmInstance: Realm, fileDownloadId: Long, status: Int) {
        val downloadState = getDownloadState(status)

        // A record with no matching Download Manager id is left untouched because of the safe
        // call.
        realmInstance.executeSafeTransaction { realm ->
            Repository.getFileDownloadByDownloadManagerId(realm, fileDownloadId)?.state = downloadState
        }
    }

    private fun updateDownloadProgress(realmInstance: Realm, id: Long, cursor: Cursor) {
        val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
        val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        // Multiplies before dividing to keep integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. A total of zero or less gives 0 instead of dividing.
        val progressPercentage = if (totalBytes > 0) (bytesDownloaded * 100L / totalBytes).toInt() else 0

        realmInstance.executeSafeTransaction { realm ->
            Repository.getFileDownloadByDownloadManagerId(realm, id)?.downloadProgressPercentage = progressPercentage
        }
    }

    // Maps a Download Manager status to the local file download state
    private fun getDownloadState(status: Int) = when (status) {
        // Only these two statuses are passed in by updateDownloadStatus; any other throws, and
        // onHandleWork would log it.
        DownloadManager.STATUS_SUCCESSFUL -> FileDownload.STATE_FINISHED
        DownloadManager.STATUS_FAILED -> FileDownload.STATE_FAILED
        else -> throw IllegalArgumentException("Unknown download status: $status")
    }

    companion object {
        /**
         * Every enqueueWork call for this service uses this same job id.
         */
        private const val FILE_DOWNLOAD_SERVICE_JOB_ID = 1
        val DOWNLOAD_PROGRESS_CHECKING_INTERVAL = 250.milliseconds

        fun start(context: Context) {
            try {
                // Exceptions from enqueueing are logged and swallowed, so callers such as the
                // monitor never see them.
                enqueueWork(
                    context,
                    FileDownloadService::class.java, FILE_DOWNLOAD_SERVICE_JOB_ID,
                    Intent()
                )
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
        }
    }

    class FileDownloadMonitor : DaggerBroadcastReceiver() {

        @Inject
        lateinit var appLifecycleObserver: AppLifecycleObserver

        override fun onReceive(context: Context, intent: Intent) {
            // super.onReceive performs the Dagger injection that fills appLifecycleObserver, so it
            // must run before that field is read.
            super.onReceive(context, intent)
            // Broadcasts received while the app is in the background are ignored and start no
            // polling.
            if (appLifecycleObserver.isAppInForeground) {
                FileDownloadService.start(context)
            }
        }
    }

    /**
     * The reason is the COLUMN_REASON code read from the failed row, embedded in the message.
     */
    class FileDownloadException(private val reason: Int?) : Exception() {
        override val message: String
            get() = "Failed to download file: $reason"
    }
}
