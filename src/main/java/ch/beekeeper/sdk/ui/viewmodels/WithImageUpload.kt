/*
 * Lets a Realm-backed ViewModel start image uploads. startImageUpload builds a FileUpload from the
 * URI, persists it in a Realm transaction, starts FileUploadService only after that commit
 * completes, and then emits the upload's id. getFileUploadData takes such an id and wraps a Realm
 * query for that single FileUpload.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.net.Uri

import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.services.upload.FileUploadService

import io.reactivex.Single

@Deprecated("Use FileUploadUseCase instead")
interface WithImageUpload : RealmViewModel, ViewModel {

    fun getFileUploadData(id: String): SingleItemData<FileUpload> =
        RealmResultsSingleItemData(getRealm().where(FileUpload::class.java).equalTo("id", id))

    // returns ID of the FileUpload if it was persisted successfully
    fun startImageUpload(uri: Uri, usageType: FileUsageType, maxPixelSize: Int): Single<String> {
        val fileName = FileUtils.getFileName(context, uri)
        // If the content resolver reports no MIME type, the usage type's defaultMimeType is used.
        val mimeType = FileUtils.getMimeType(uri, context.contentResolver) ?: usageType.defaultMimeType

        val fileUpload = FileUpload(uri, mimeType, usageType, fileName, maxPixelSize = maxPixelSize)

        // If the commit fails, doOnComplete never runs, so the service is not started and the
        // Single errors instead of emitting the id.
        return realmTransactionHandler
            .commit { realm -> Repository.persistFileUpload(realm, fileUpload) }
            .doOnComplete { FileUploadService.start(context) }
            .toSingle { fileUpload.id }
    }

}
