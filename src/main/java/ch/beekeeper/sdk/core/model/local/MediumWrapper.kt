/*
 * Holds either a server medium or a local file upload for one attachment and derives a display
 * state from whichever is present and valid. Each secondary constructor sets only one of the two.
 * The state check looks at the video flag first and then prefers the medium over the upload.
 * isInFinalState sorts that state into settled or in progress.
 */
package ch.beekeeper.sdk.core.model.local

import ch.beekeeper.sdk.core.model.Medium

import io.realm.RealmObject

open class MediumWrapper() : RealmObject() {
    var medium: Medium? = null
    var fileUpload: FileUpload? = null

    constructor(medium: Medium) : this() {
        this.medium = medium
    }

    constructor(fileUpload: FileUpload) : this() {
        this.fileUpload = fileUpload
    }

    /**
     * Needs a valid medium or a non-null fileUpload. When both exist, the medium's flag wins.
     */
    val isVideo
        get() = if (hasMedium) this.medium!!.isVideo else this.fileUpload!!.isVideo

    /**
     * For example, a video whose upload reports preprocessing gives PRE_PROCESSING_VIDEO, while an
     * image with no valid medium and a failed upload gives FAILED_IMAGE.
     */
    val state: State
        get() = when {
            isVideo -> when {
                hasMedium -> when {
                    this.medium?.isPending == true -> State.PENDING_VIDEO
                    this.medium?.isError == true -> State.FAILED_VIDEO
                    else -> State.READY_VIDEO
                }
                hasFileUpload -> when {
                    this.fileUpload?.hasFailed == true -> State.FAILED_VIDEO
                    this.fileUpload?.isPreProcessing == true -> State.PRE_PROCESSING_VIDEO
                    else -> State.UPLOADING_VIDEO
                }
                else -> State.UPLOADING_VIDEO
            }
            hasMedium -> State.READY_IMAGE
            this.fileUpload?.hasFailed == true -> State.FAILED_IMAGE
            else -> State.UPLOADING_IMAGE
        }

    val isInFinalState: Boolean
        get() = when (state) {
            State.READY_VIDEO, State.READY_IMAGE, State.FAILED_VIDEO, State.FAILED_IMAGE -> true
            else -> false
        }

    val hasMedium: Boolean
        get() = medium != null && requireNotNull(medium).isValid

    val hasFileUpload: Boolean
        get() = fileUpload != null && requireNotNull(fileUpload).isValid

    enum class State {
        UPLOADING_IMAGE, READY_IMAGE,
        UPLOADING_VIDEO, PENDING_VIDEO, READY_VIDEO, FAILED_VIDEO, FAILED_IMAGE, PRE_PROCESSING_VIDEO
    }

    companion object {
        const val FIELD_FILE_UPLOAD = "fileUpload"
    }
}
