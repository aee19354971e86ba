package ch.beekeeper.sdk.ui.services.upload.handlers

import android.content.Context

import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.ui.services.MessageSendingService

import io.realm.Realm

/**
 * Hands every finished upload back to MessageSendingService, whether it succeeded or failed. The
 * notification title and click intent keep the interface defaults.
 */
class ConversationUploadHandler : UploadHandler {

    override fun onUploadComplete(context: Context, realm: Realm, fileUpload: FileUpload) {
        // Restart service to start sending just uploaded media
        MessageSendingService.start(context)
    }

    override fun onUploadFailed(context: Context, realm: Realm, fileUpload: FileUpload) {
        // Restart service to process failed medium
        MessageSendingService.start(context)
    }

    companion object {
        const val ORIGIN = "conversation"
    }
}
