/*
 * Builds the Realm queries for config data; both queries have no filter and match every stored row
 * of their class.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.XMPPConfig
import io.realm.Realm
import io.realm.RealmQuery

internal object ConfigQueries {

    fun getXMPPConfig(realm: Realm): RealmQuery<XMPPConfig> {
        return realm.where(XMPPConfig::class.java)
    }

    fun getUser(realm: Realm): RealmQuery<User> {
        return realm.where(User::class.java)
    }
}
