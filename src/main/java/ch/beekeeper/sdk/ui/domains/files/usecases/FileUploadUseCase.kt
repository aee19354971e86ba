/*
 * Resolves a content URI's file name and MIME type, records an upload in the repository and starts
 * the upload service. It then watches the repository's state for that upload until it is no longer
 * ongoing. The returned Single succeeds with the finished upload, or fails with an IOException if
 * the upload did not succeed.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

/**
 * Use case that creates a file upload and starts the upload
 * using [FileUploadService].
 *
 * The upload lifecycle is independent from the caller. In order to observe [FileUpload] state,
 * use [FileRepository.getFileUpload].
 */
class FileUploadUseCase @Inject constructor(
    private val context: Context,
    internal val fileRepository: FileRepository,
    private val fileUploadServiceStarter: FileUploadService.Starter
) : SingleParamsUseCase<FileUploadUseCase.Params, FileUpload>() {

    override fun buildUseCase(params: Params): Single<FileUpload> {
        val filename = FileUtils.getFileName(context, params.uri)
        // When the content resolver yields no MIME type, the usage type's default MIME type is
        // used instead.
        val mimeType = FileUtils.getMimeType(params.uri, context.contentResolver)
            ?: params.usageType.defaultMimeType

        // The service is started only once the repository has emitted the new upload's id, and
        // that id then keys the state lookup below.
        return fileRepository.createFileUpload(
            uri = params.uri,
            mimeType = mimeType,
            usageType = params.usageType,
            fileName = filename,
            maxPixelSize = params.maxPixelSize
        )
            .doOnSuccess { fileUploadServiceStarter.startService() }
            .flatMap { id ->
                return@flatMap fileRepository.getFileUpload(id)
                    .filter { !it.isOngoing }
                    .firstOrError()
                    .map {
                        // The first state that is not ongoing is taken; a stream ending before one
                        // arrives fails the Single. A finished but unsuccessful upload is thrown
                        // as an IOException.
                        if (!it.isSuccessful) {
                            throw IOException("Failed to upload file of usage type \$${params.usageType}")
                        }
                        it
                    }
            }
    }

    /**
     * maxPixelSize defaults to null and is passed unchanged to the repository.
     */
    data class Params(
        val uri: Uri,
        val usageType: FileUsageType,
        val maxPixelSize: Int? = null
    )
}
