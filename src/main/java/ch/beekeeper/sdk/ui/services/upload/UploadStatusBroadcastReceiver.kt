/*
 * Mirrors upload-service events into the stored FileUpload record whose id equals the upload id.
 * Progress events store the percentage. Completion reads the key from the XML response body,
 * stores it with the uploaded status and then starts FileUploadService. Errors, cancels and
 * exceptions while handling completion store the failed or cancelled status. Each event runs its
 * own commit and logs failures instead of throwing.
 */
package ch.beekeeper.sdk.ui.services.upload

import android.content.Context

import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.utils.extensions.logException

import io.realm.Realm

import net.gotev.uploadservice.ServerResponse
import net.gotev.uploadservice.UploadInfo
import net.gotev.uploadservice.UploadServiceBroadcastReceiver

class UploadStatusBroadcastReceiver : UploadServiceBroadcastReceiver() {

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        RealmTransactionHandler(context)
            .commit { realm ->
                val fileUpload = getFileUpload(realm, uploadInfo.uploadId)
                fileUpload?.progressPercentage = uploadInfo.progressPercent
            }
            .subscribe({}, { logException(it) })
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        try {
            val body: String = serverResponse.bodyAsString
            // A body with no key element gives an empty key, which is still stored. Malformed XML
            // throws and lands in the catch below.
            val s3ResponseKey = S3ResponseParser.getKeyFromResponse(body)

            RealmTransactionHandler(context)
                .commit { realm ->
                    val fileUpload = getFileUpload(realm, uploadInfo.uploadId)
                    fileUpload?.key = s3ResponseKey
                    // set status to Ready
                    fileUpload?.status = FileUpload.STATUS_UPLOADED
                }
                // Only a completed upload starts the service again. The error and cancel paths do not.
                // It starts once status 2 is committed, since the commit runs on another thread.
                .subscribe({ FileUploadService.start(context) }, { logException(it) })
        } catch (e: Exception) {
            // Only exceptions thrown before subscribing reach here. A failed commit goes to the
            // subscribe error callback, so the record keeps its old status.
            logException(e)
            // set status to failed
            updateStatus(context, uploadInfo.uploadId, FileUpload.STATUS_FAILED)
        }
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse?, exception: Exception?) {
        // set status to failed
        updateStatus(context, uploadInfo.uploadId, FileUpload.STATUS_FAILED)
    }

    override fun onCancelled(context: Context, uploadInfo: UploadInfo) {
        // set status to cancelled
        updateStatus(context, uploadInfo.uploadId, FileUpload.STATUS_CANCELED)
    }

    private fun updateStatus(context: Context, id: String, status: Int) {
        RealmTransactionHandler(context)
            .commit { realm ->
                val fileUpload = getFileUpload(realm, id)

                fileUpload?.status = status
            }
            .subscribe({}, { logException(it) })
    }

    /**
     * Realm's findFirst returns null when no record matches, so each caller's null-safe assignment
     * then changes nothing.
     */
    private fun getFileUpload(realm: Realm, id: String): FileUpload? = realm
        .where(FileUpload::class.java)
        .equalTo("id", id)
        .findFirst()
}
