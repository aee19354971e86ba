/*
 * Builds the Realm query that matches FileUpload rows whose id field equals the given id.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.model.local.FileUpload
import io.realm.Realm
import io.realm.RealmQuery

internal object FileQueries {

    fun getFileUpload(realm: Realm, id: String): RealmQuery<FileUpload> {
        return realm.where(FileUpload::class.java).equalTo("id", id)
    }
}
