/*
 * Stores file-upload records and streams a single upload by its id.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.model.local.FileUpload
import io.reactivex.Completable
import io.reactivex.Observable

interface FileDAO {

    fun getFileUpload(id: String): Observable<FileUpload>

    fun storeFileUpload(fileUpload: FileUpload): Completable
}
