/*
 * Works through a Realm-backed queue of FileUpload records in a background service, one record per
 * call, in ascending sequence order. The processor acts on each record by its status. Pending
 * records are optionally resized if they are images, checked against a size limit, given an upload
 * token and handed to a multipart upload with a notification. Uploaded records are registered
 * through FileUploadManager and linked to the returned Medium or FileAttachment, and canceled ones
 * are stopped and marked failed. An origin-specific UploadHandler supplies the notification title
 * and click intent and is told of completion or failure, while upload broadcasts reach a receiver
 * registered once per process in the companion object.
 */
package ch.beekeeper.sdk.ui.services.upload

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.services.ServiceStarter
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.compressors.ImageCompressor
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.ui.services.BackgroundRealmService
import ch.beekeeper.sdk.ui.services.BackgroundRealmService.BackgroundProcessor.ProcessorResult
import ch.beekeeper.sdk.ui.services.upload.handlers.ConversationUploadHandler
import ch.beekeeper.sdk.ui.services.upload.handlers.DefaultUploadHandler
import ch.beekeeper.sdk.ui.services.upload.handlers.PostUploadHandler
import ch.beekeeper.sdk.ui.services.upload.handlers.UploadHandler
import io.realm.Realm
import io.realm.Sort
import java.io.File
import java.io.IOException
import javax.inject.Inject
import net.gotev.uploadservice.MultipartUploadRequest
import net.gotev.uploadservice.UploadNotificationConfig
import net.gotev.uploadservice.UploadService

class FileUploadService : BackgroundRealmService<FileUpload>(FileUploadService::class.java.simpleName) {

    /**
     * Each call builds a new processor, and with it a new FileUploadManager, bound to the given
     * context.
     */
    override fun createProcessor(context: Context): BackgroundProcessor<FileUpload> {
        return FileUploadProcessor(context)
    }

    private class FileUploadProcessor(
        private val context: Context
    ) : BackgroundProcessor<FileUpload> {

        companion object {
            private const val SCHEME_FILE = "file"
            private const val SCHEME_CONTENT = "content"

            /**
             * A processed file takes precedence over the original URI. A file URI yields its plain
             * path and a content URI its full string form. Any other scheme throws IOException,
             * which process turns into an ERROR_UNSPECIFIED failure.
             */
            private fun getFilePathForUpload(fileUpload: FileUpload): String {
                fileUpload.processedFile?.let { return it.absolutePath }

                val fileUri = fileUpload.originalUri

                return when (fileUri.scheme) {
                    SCHEME_FILE -> fileUri.path!!
                    SCHEME_CONTENT -> fileUri.toString()
                    else -> throw IOException("Unsupported scheme: ${fileUri.scheme}")
                }
            }

            /**
             * The origin must match exactly; a null or unknown origin gets DefaultUploadHandler,
             * and every call returns a fresh handler.
             */
            private fun getUploadHandler(origin: String?): UploadHandler {
                return when (origin) {
                    "conversation" -> ConversationUploadHandler()
                    "post" -> PostUploadHandler()
                    else -> DefaultUploadHandler()
                }
            }
        }

        private val uploadManager = FileUploadManager(context)

        /**
         * Only pending, uploaded and canceled records qualify, so a record in UPLOADING, DONE or
         * FAILED is skipped. findFirst gives null once none of these remain.
         */
        override fun getNextItemToProcess(realm: Realm): FileUpload? {
            return realm.where(FileUpload::class.java)
                .equalTo("status", FileUpload.STATUS_PENDING)
                .or()
                .equalTo("status", FileUpload.STATUS_UPLOADED)
                .or()
                .equalTo("status", FileUpload.STATUS_CANCELED)
                .sort("sequence", Sort.ASCENDING)
                .findFirst()
        }

        /**
         * SUCCESS is returned only when no exception escapes. Both catch branches record the error
         * and then fall through to the shared failure steps below.
         */
        override fun process(realm: Realm, item: FileUpload): ProcessorResult {
            val uploadHandler = getUploadHandler(item.origin)

            logInfo(this, "Beginning file upload: ${item.mimeType}")

            try {
                if (item.isImage) {
                    processImage(realm, item)
                }
                processFile(realm, uploadHandler, item)
                return ProcessorResult.SUCCESS
            } catch (e: FileTooBigException) {
                logException(this, RuntimeException("Failed to compress or upload file", e))
                markAsFailed(realm, item, FileUpload.ERROR_FILE_TOO_BIG)
            } catch (e: Exception) {
                logException(this, RuntimeException("Failed to compress or upload file", e))
                markAsFailed(realm, item, FileUpload.ERROR_UNSPECIFIED)
            }

            // The processed copy is deleted on every failure, and only then is the handler
            // notified.
            deleteFileIfExists(item.processedFile)
            uploadHandler.onUploadFailed(context, realm, item)
            return ProcessorResult.FAILURE
        }

        private fun processFile(realm: Realm, uploadHandler: UploadHandler, fileUpload: FileUpload) {
            // An unexpected status throws here, which process records as ERROR_UNSPECIFIED.
            when (fileUpload.status) {
                FileUpload.STATUS_PENDING -> processFileUpload(realm, uploadHandler, fileUpload)
                FileUpload.STATUS_UPLOADED -> {
                    registerUploadedFile(realm, fileUpload)
                    uploadHandler.onUploadComplete(context, realm, fileUpload)
                }
                FileUpload.STATUS_CANCELED -> cleanupCanceled(realm, fileUpload)
                else -> throw IllegalStateException("Unexpected status: ${fileUpload.status}")
            }
        }

        private fun processFileUpload(realm: Realm, uploadHandler: UploadHandler, fileUpload: FileUpload) {
            // Setting UPLOADING first takes the record out of getNextItemToProcess before the
            // slower size check and token request run.
            updateFileUploadStatus(realm, fileUpload, FileUpload.STATUS_UPLOADING)

            // A null maxFileSize means no limit. For example, a limit of 10000000 with a
            // 12000000-byte resized file throws FileTooBigException before any token is requested.
            if (fileUpload.maxFileSize != null && getFileSize(fileUpload) > fileUpload.maxFileSize!!) {
                throw FileTooBigException()
            }

            // The token supplies the upload URL and the form fields that are sent along with the
            // file.
            val fileUploadToken = uploadManager.getNewFileUploadToken(fileUpload.usageType, fileUpload.mimeType)

            // Without a click intent UploadService 3.3 makes its own PendingIntent with no immutability
            // flag, which current Android rejects, so an immutable empty one stands in.
            val notificationClickIntent: PendingIntent? = uploadHandler.getNotificationClickIntent(context, realm, fileUpload)
                ?: PendingIntent.getBroadcast(context, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            var notificationConfig = UploadNotificationConfig()
                .setTitleForAllStatuses(uploadHandler.getUploadNotificationTitle(context, fileUpload))
                .setClearOnActionForAllStatuses(true)
                .setRingToneEnabled(false)

            if (notificationClickIntent != null) {
                notificationConfig = notificationConfig.setClickIntentForAllStatuses(notificationClickIntent)
            }

            // The completed notification clears itself, while other statuses clear only when their
            // action is taken.
            notificationConfig.completed.autoClear = true

            val filePathForUpload = getFilePathForUpload(fileUpload)

            // The receiver is registered before startUpload, so status broadcasts from the very
            // first upload have a listener.
            registerStatusReceiver(context)
            // fileUpload.id doubles as the upload id, which is the value cleanupCanceled later
            // passes to UploadService.stopUpload. Token form fields are added before the file
            // part, which is sent under the field name "file" and retried up to 3 times.
            MultipartUploadRequest(context, fileUpload.id, fileUploadToken.uploadUrl).apply {
                fileUploadToken.formData.forEach { addParameter(it.name, it.value) }
            }
                .setUtf8Charset()
                .addFileToUpload(filePathForUpload, "file", fileUpload.fileName, fileUpload.mimeType)
                .setNotificationConfig(notificationConfig)
                .setMaxRetries(3)
                .startUpload()
        }

        /**
         * A zero length, which File.length also returns for a missing file, falls back to the size
         * of the original URI and then to 0. A result of 0 always passes the maxFileSize check.
         */
        private fun getFileSize(fileUpload: FileUpload): Long {
            return fileUpload.processedFile?.length()?.takeIf { it != 0L } ?: FileUtils.getSize(context, fileUpload.originalUri) ?: 0
        }

        /**
         * A null key makes requireNotNull throw, which process records as ERROR_UNSPECIFIED. The
         * media type falls back to the usage type's default and then to application/octet-stream.
         * The finally block removes the processed copy whether registration succeeds or throws.
         */
        private fun registerUploadedFile(realm: Realm, fileUpload: FileUpload) {
            try {
                if (fileUpload.isMedium) {
                    val uploadedMedium = uploadManager.registerUploadedMedium(
                        fileName = fileUpload.fileName,
                        key = requireNotNull(fileUpload.key),
                        mediaType = fileUpload.mimeType ?: fileUpload.usageType.defaultMimeType ?: "application/octet-stream",
                        fileSize = getFileSize(fileUpload),
                        usageType = fileUpload.usageType,
                        mediaDuration = fileUpload.mediaDuration,
                    )
                    copyMediumToRealm(realm, fileUpload, uploadedMedium)
                } else {
                    val uploadedFile = uploadManager.registerUploadedFile(
                        fileName = fileUpload.fileName,
                        key = requireNotNull(fileUpload.key),
                        mediaType = fileUpload.mimeType ?: fileUpload.usageType.defaultMimeType ?: "application/octet-stream",
                        fileSize = getFileSize(fileUpload),
                        usageType = fileUpload.usageType,
                    )
                    copyFileToRealm(realm, fileUpload, uploadedFile)
                }
            } finally {
                deleteFileIfExists(fileUpload.processedFile)
            }
        }

        /**
         * Linking the medium and setting DONE share one transaction, so neither is stored without
         * the other.
         */
        private fun copyMediumToRealm(realm: Realm, fileUpload: FileUpload, uploadedMedium: Medium) {
            realm.executeSafeTransaction {
                fileUpload.medium = it.copyToRealmOrUpdate(uploadedMedium)
                fileUpload.status = FileUpload.STATUS_DONE
            }
        }

        /**
         * Linking the attachment and setting DONE are likewise committed together.
         */
        private fun copyFileToRealm(realm: Realm, fileUpload: FileUpload, uploadedFile: FileAttachment) {
            realm.executeSafeTransaction {
                fileUpload.fileAttachment = it.copyToRealmOrUpdate(uploadedFile)
                fileUpload.status = FileUpload.STATUS_DONE
            }
        }

        /**
         * A null maxPixelSize leaves the original URI as the upload source. A resized file is
         * stored on the record, and from then on getFilePathForUpload and getFileSize prefer it.
         */
        private fun processImage(realm: Realm, fileUpload: FileUpload) {
            val maxPixelSize = fileUpload.maxPixelSize
            if (maxPixelSize != null) {
                logDebug(this, "Trying to resize image to $maxPixelSize pixels before upload")
                val resizedFile = ImageCompressor(context).processSynchronously(fileUpload.originalUri, maxPixelSize)
                setProcessedFile(realm, fileUpload, resizedFile)
                realm.executeSafeTransaction {
                    fileUpload.processedFile = resizedFile
                }
            } else {
                logDebug(this, "Skipping image resizing before upload")
            }
        }

        private fun updateFileUploadStatus(realm: Realm, fileUpload: FileUpload, status: Int) {
            realm.executeSafeTransaction {
                fileUpload.status = status
            }
        }

        /**
         * Status and error type are written in one transaction, so a FAILED record always carries
         * the error type given here.
         */
        private fun markAsFailed(realm: Realm, fileUpload: FileUpload, error: Int) {
            realm.executeSafeTransaction {
                fileUpload.status = FileUpload.STATUS_FAILED
                fileUpload.errorType = error
            }
        }

        private fun setProcessedFile(realm: Realm, fileUpload: FileUpload, file: File) {
            realm.executeSafeTransaction {
                fileUpload.processedFile = file
            }
        }

        /**
         * The upload is stopped by the record id it was started with, then the processed copy is
         * removed and the record is set to FAILED.
         */
        private fun cleanupCanceled(realm: Realm, fileUpload: FileUpload) {
            UploadService.stopUpload(fileUpload.id)
            deleteFileIfExists(fileUpload.processedFile)
            updateFileUploadStatus(realm, fileUpload, FileUpload.STATUS_FAILED)
        }

        /**
         * A null file is a no-op, and the result of delete is ignored.
         */
        private fun deleteFileIfExists(file: File?) {
            file?.delete()
        }
    }

    /**
     * Lets process tell a size-limit failure apart and map it to ERROR_FILE_TOO_BIG.
     */
    private class FileTooBigException : RuntimeException()

    /**
     * Injectable wrapper that hands the context and this service class to ServiceStarter.
     */
    class Starter @Inject constructor(context: Context) : ServiceStarter<FileUploadService>(context, FileUploadService::class.java)

    companion object {

        /**
         * Holds the single process-wide receiver, and registerStatusReceiver only sets it while
         * synchronized.
         */
        private var statusReceiver: UploadStatusBroadcastReceiver? = null

        /**
         * UploadService reports progress and results only by broadcast, so UploadStatusBroadcastReceiver
         * is registered once on the application context, before the first upload starts.
         */
        @Synchronized
        private fun registerStatusReceiver(context: Context) {
            if (statusReceiver != null) return
            val receiver = UploadStatusBroadcastReceiver()
            val filter = IntentFilter("${UploadService.NAMESPACE}.uploadservice.broadcast.status")
            // The flag argument to registerReceiver exists from API 33 onward.
            // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.applicationContext.registerReceiver(receiver, filter)
            }
            statusReceiver = receiver
        }

        /**
         * Any failure to start the service, such as Android refusing a background start, is logged
         * and not rethrown.
         */
        fun start(context: Context) {
            try {
                val intent = Intent(context, FileUploadService::class.java)
                context.startService(intent)
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
            }
        }
    }
}
