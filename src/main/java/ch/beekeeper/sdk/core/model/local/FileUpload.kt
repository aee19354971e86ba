/*
 * Persists one file upload in Realm: the source URI, an optional processed file, size, pixel and
 * duration limits, the usage type, and the server result as a Medium or FileAttachment. An integer
 * status holds one of the STATUS_ constants, and the boolean getters group those values into
 * ongoing, successful and failed. Uploads sharing a key can be ordered by the indexed sequence.
 */
package ch.beekeeper.sdk.core.model.local

import android.net.Uri
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.io.File

open class FileUpload() : RealmObject() {
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_SEQUENCE = "sequence"
        const val FIELD_STATUS = "status"

        const val STATUS_PENDING = 0
        const val STATUS_UPLOADING = 1
        const val STATUS_UPLOADED = 2
        const val STATUS_DONE = 3
        const val STATUS_FAILED = 4

        /**
         * The upload is canceled
         */
        const val STATUS_CANCELED = 5

        /**
         * The file is being pre processed before the upload
         */
        const val STATUS_PRE_PROCESSING = 6

        const val ERROR_UNSPECIFIED = 0;
        const val ERROR_FILE_TOO_BIG = 1;
    }

    /**
     * A unique ID for this entry
     */
    @PrimaryKey
    var id: String = ""

    /**
     * Key when grouping multiple instances of this entity
     */
    var key: String? = null

    /**
     * To keep uploads in the right order
     */
    @Index
    var sequence: Int = 0
    var status: Int = STATUS_PENDING
    var originalFileUri: String? = null
    var processedFilePath: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    /**
     * Holds FileUsageType.toString(); the usageType getter parses it back on every access.
     */
    var usageTypeString: String? = null

    /**
     * The maximum accepted file size
     */
    var maxFileSize: Long? = null
    var maxPixelSize: Int? = null
    var mediaDuration: Long? = null

    var origin: String? = null

    /**
     * File upload error type indicating if the file is too big according to [maxFileSize]
     */
    var errorType: Int = ERROR_UNSPECIFIED

    var medium: Medium? = null

    var fileAttachment: FileAttachment? = null
    var progressPercentage: Int = 0

    constructor(
        originalFileUri: Uri,
        mimeType: String?,
        usageType: FileUsageType,
        fileName: String?,
        mediaDuration: Long? = null,
        maxFileSize: Long? = null,
        maxPixelSize: Int? = null,
        origin: String? = null
    ) : this() {
        // The primary key is generated only here; the no-argument constructor leaves id empty, so
        // such records share that key until it is set.
        id = UUIDUtils.createUUID()
        // Kept as a string and turned back into a Uri by originalUri on each read.
        this.originalFileUri = originalFileUri.toString()
        this.fileName = fileName
        this.mimeType = mimeType
        this.usageTypeString = usageType.toString()
        this.maxFileSize = maxFileSize
        this.maxPixelSize = maxPixelSize
        this.mediaDuration = mediaDuration
        this.origin = origin
    }

    val usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)

    val originalUri: Uri
        get() = Uri.parse(originalFileUri)

    /**
     * Prefers the FileAttachment URL over the Medium URL; null when neither object is set or the
     * chosen URL is null.
     */
    val uploadedUrl: Uri?
        get() = (fileAttachment?.url ?: medium?.url)?.toUri()

    /**
     * Backed by processedFilePath: assigning null clears the path, and each read builds a new File
     * from the stored path.
     */
    var processedFile: File?
        get() = processedFilePath?.let { File(it) }
        set(value) {
            processedFilePath = value?.path
        }

    val hasFailed: Boolean
        get() = status == STATUS_FAILED

    val isPreProcessing: Boolean get() = status == STATUS_PRE_PROCESSING

    /**
     * These flags each reparse usageTypeString through usageType.
     */
    val isMedium: Boolean get() = usageType.isMedium

    val isImage: Boolean get() = usageType.isImage
    val isVideo: Boolean get() = usageType.isVideo

    /**
     * errorType is a field separate from status, so this flag is read independently of the current
     * status.
     */
    val isFileTooBig: Boolean get() = errorType == ERROR_FILE_TOO_BIG


    /**
     * Pending, uploading and uploaded count as ongoing; pre-processing, done, failed and canceled
     * do not.
     */
    val isOngoing: Boolean get() =
            status == STATUS_PENDING || status == STATUS_UPLOADING || status == STATUS_UPLOADED

    val isSuccessful: Boolean get() = status == STATUS_DONE

    /**
     * Same check as hasFailed.
     */
    val isFailed: Boolean get() = status == STATUS_FAILED
}
