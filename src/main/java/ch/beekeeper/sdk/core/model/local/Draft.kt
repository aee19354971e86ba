/*
 * Stores draft message text in Realm, one record per unique string key, which queries reach
 * through FIELD_KEY.
 */
package ch.beekeeper.sdk.core.model.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Draft : RealmObject() {
    @PrimaryKey
    var key: String = ""

    var message: String = ""

    companion object {
        const val FIELD_KEY = "key"
    }
}
