/*
 * Persists one file download in Realm, keyed by its URL, with the Download Manager ID, target file
 * name, MIME type and progress percentage. An integer state holds one of the STATE_ constants, and
 * the read-only flags at the end derive finished, failed and terminated from it.
 */
package ch.beekeeper.sdk.core.model.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FileDownload() : RealmObject() {
    companion object {
        const val FIELD_URL = "url"
        const val FIELD_DOWNLOAD_MANAGER_ID = "downloadManagerId"

        const val STATE_INITIAL = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_FINISHED = 2
        const val STATE_FAILED = 3
    }

    constructor(url: String, fileName: String, downloadManagerId: Long, mimeType: String?) : this() {
        this.url = url
        this.fileName = fileName
        this.downloadManagerId = downloadManagerId
        this.mimeType = mimeType
    }

    @PrimaryKey
    var url: String = ""
    /**
     * New records start in STATE_DOWNLOADING rather than STATE_INITIAL.
     */
    var state: Int = STATE_DOWNLOADING

    /**
     * The file name that will be used for this download
     */
    var fileName: String? = null

    /**
     * The ID received from the Download Manager
     */
    var downloadManagerId: Long = 0

    var mimeType: String? = null
    var downloadProgressPercentage: Int = 0

    val isFinished get() = state == STATE_FINISHED
    val isFailed get() = state == STATE_FAILED
    /**
     * True only for STATE_FINISHED or STATE_FAILED; STATE_INITIAL and STATE_DOWNLOADING give
     * false.
     */
    val isTerminated get() = isFinished || isFailed
}
