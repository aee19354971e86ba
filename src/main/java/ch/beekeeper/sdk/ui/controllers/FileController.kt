/*
 * Looks up a medium by id in the persisted Realm and exposes it as single-item data. No server
 * request is made here.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.model.Medium

class FileController(context: Context) : BaseController(context) {

    fun getMedia(id: Int): SingleItemData<Medium> {
        return RealmSingleItemData(Repository.getMediumById(persistedRealm, id))
    }

}
