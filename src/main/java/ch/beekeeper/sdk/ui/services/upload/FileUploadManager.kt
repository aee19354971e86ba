/*
 * Calls the injected client's file endpoints in two steps: obtain an upload token, then register
 * the uploaded content under its key as either a medium or a file attachment. Each method runs its
 * request with execute and returns what getBodyOrThrow yields. The client is injected in the
 * constructor, so it is set before any method can run.
 */
package ch.beekeeper.sdk.ui.services.upload

import android.content.Context

import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.RegisterFileUpload
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.utils.extensions.getBodyOrThrow
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class FileUploadManager(context: Context) {

    @Inject
    lateinit var client: BeekeeperClient

    init {
        provideUIComponent(context).inject(this)
    }

    /**
     * The usage type is sent in its toString form, and mimeType may be null.
     */
    fun getNewFileUploadToken(usageType: FileUsageType, mimeType: String?): UploadToken =
        client.files.getFileUploadToken(usageType.toString(), mimeType).execute().getBodyOrThrow()

    /**
     * Unlike registerUploadedFile, this forwards an optional duration, which is null when not
     * given.
     */
    fun registerUploadedMedium(
        fileName: String?,
        key: String,
        mediaType: String,
        fileSize: Long,
        usageType: FileUsageType,
        mediaDuration: Long? = null
    ): Medium = client.files.registerUploadedMedium(
        RegisterFileUpload(
            fileName ?: DEFAULT_FILE_NAME,
            key,
            mediaType,
            fileSize,
            mediaDuration
        ),
        usageType.toString()
    )
        .execute()
        .getBodyOrThrow()

    fun registerUploadedFile(
        fileName: String?,
        key: String,
        mediaType: String,
        fileSize: Long,
        usageType: FileUsageType
    ): FileAttachment = client.files.registerUploadedFile(
        RegisterFileUpload(
            fileName ?: DEFAULT_FILE_NAME,
            key,
            mediaType,
            fileSize
        ),
        usageType.toString()
    )
        .execute()
        .getBodyOrThrow()

    companion object {
        // Replaces a null file name at registration, so null is sent as "file".
        private const val DEFAULT_FILE_NAME = "file"
    }

}
