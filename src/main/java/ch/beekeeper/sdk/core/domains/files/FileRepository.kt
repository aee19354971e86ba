/*
 * Creates upload records from a content Uri and its metadata and reads them back by id, delegating
 * persistence to FileDAO.
 */
package ch.beekeeper.sdk.core.domains.files

import android.net.Uri
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.local.FileUpload
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class FileRepository @Inject constructor(private val fileDAO: FileDAO) {

    fun createFileUpload(
        uri: Uri,
        mimeType: String?,
        usageType: FileUsageType,
        fileName: String?,
        maxPixelSize: Int? = null
    ): Single<String> {
        val fileUpload = FileUpload(uri, mimeType, usageType, fileName, maxPixelSize = maxPixelSize)
        // The id is read from the new FileUpload when the chain is built, but andThen emits it
        // only after the store completes, so a failed write yields an error instead of an id.
        return fileDAO.storeFileUpload(fileUpload).andThen(Single.just(fileUpload.id))
    }

    fun getFileUpload(id: String): Observable<FileUpload> {
        return fileDAO.getFileUpload(id)
    }
}
