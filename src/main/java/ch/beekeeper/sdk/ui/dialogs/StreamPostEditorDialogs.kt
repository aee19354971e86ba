/*
 * Shows the post editor's alert dialogs for media attachments. showMediumRemoveDialog picks its
 * message from the medium's state and, on confirm, removes either the attached medium or its file
 * upload. It adds a retry button only for failed uploads that were not too big. Removals and
 * retries are subscribed with empty handlers and handed to the given Destroyer through ownedBy.
 * The two error dialogs have only an OK button.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Context
import android.text.format.Formatter

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.model.local.MediumWrapper.State.*
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.PostDraftController

import io.reactivex.Completable

object StreamPostEditorDialogs {

    fun showMediumRemoveDialog(
        context: Context,
        postDraftController: PostDraftController,
        mediumWrapper: MediumWrapper,
        destroyer: Destroyer,
    ) {
        // A string resource id chosen by the medium's state, passed straight to setMessage.
        val mediumRemoveMessage = getMediumRemoveMessage(mediumWrapper)

        // Creating the dialog
        var dialogBuilder = AlertDialog.Builder(context)
            .setMessage(mediumRemoveMessage)
            .setPositiveButton(R.string.btn_remove) { _, _ ->
                if (mediumWrapper.hasMedium) {
                    // A medium takes precedence: when hasMedium is true, the file upload branch is
                    // never reached.
                    postDraftController.removeMediumFromPost(mediumWrapper.medium!!.id)
                } else {
                    // With no file upload there is nothing to remove, so an already completed
                    // Completable keeps the subscribe and ownedBy path the same.
                    val uploadDestroyCompletable = if (mediumWrapper.hasFileUpload) {
                        postDraftController.removeFileUploadFromPost(mediumWrapper.fileUpload!!.id)
                    } else {
                        Completable.complete()
                    }

                    // Errors go to the empty error handler, and ownedBy ties the subscription to
                    // the destroyer.
                    uploadDestroyCompletable.subscribe({}, {}).ownedBy(destroyer)
                }
            }
            .setNegativeButton(R.string.btn_cancel, null)

        // For example, a failed upload flagged as too big gets no retry button, only remove and
        // cancel.
        if (mediumWrapper.isMediumUploadRetryAllowed) {
            dialogBuilder = dialogBuilder.setNeutralButton(R.string.btn_retry) { _, _ ->
                if (mediumWrapper.hasFileUpload) {
                    postDraftController.retryUpload(mediumWrapper.fileUpload!!.id)
                        .subscribe({}, {}).ownedBy(destroyer)
                }
            }
        }

        // Displaying the dialog
        dialogBuilder.showIfPossible()
    }

    /**
     * True only when a file upload exists, has failed and was not marked too big.
     */
    private val MediumWrapper.isMediumUploadRetryAllowed: Boolean
        get() = hasFileUpload && fileUpload!!.hasFailed && !fileUpload!!.isFileTooBig

    /**
     * PENDING_VIDEO and PRE_PROCESSING_VIDEO share one message, and any unlisted state falls back
     * to the image delete confirmation, the same as READY_IMAGE.
     */
    private fun getMediumRemoveMessage(mediumWrapper: MediumWrapper): Int {
        return when (mediumWrapper.state) {
            UPLOADING_IMAGE -> R.string.warning_image_still_uploading
            UPLOADING_VIDEO -> R.string.warning_video_still_uploading
            FAILED_IMAGE -> R.string.warning_failed_image
            FAILED_VIDEO -> R.string.warning_failed_video
            PENDING_VIDEO, PRE_PROCESSING_VIDEO -> R.string.warning_pending_video
            READY_VIDEO -> R.string.warning_confirm_delete_video
            READY_IMAGE -> R.string.warning_confirm_delete_img
            else -> R.string.warning_confirm_delete_img
        }
    }

    fun showFailedMediaError(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.error_failed_video_in_composer)
            .setPositiveButton(R.string.btn_ok, null)
            .showIfPossible()
    }

    /**
     * maxSize is in bytes; Android's Formatter turns it into a short size string such as "10 MB",
     * which StringFormatter inserts into the warning text.
     */
    fun showMediumTooBigError(context: Context, maxSize: Long) {
        val formattedErrorMsg = StringFormatter.format(
            context.getString(R.string.warning_failed_video_too_big),
            Formatter.formatShortFileSize(context, maxSize)
        )

        AlertDialog.Builder(context)
            .setMessage(formattedErrorMsg)
            .setPositiveButton(R.string.btn_ok, null)
            .showIfPossible()
    }

}
