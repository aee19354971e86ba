package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * An available app update. Without a download url the update is installed from the Play Store
 * (bundleId names the app there).
 */
open class Update : RealmObject() {

    var version: String = ""

    var url: String? = null

    @SerializedName("bundle_id")
    var bundleId: String? = null

    fun isPlayStoreUpdate(): Boolean = url.isNullOrEmpty()
}
