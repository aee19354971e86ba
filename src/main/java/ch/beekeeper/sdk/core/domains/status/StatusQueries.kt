/*
 * Builds an unfiltered Realm query over Status objects for callers to refine.
 */
package ch.beekeeper.sdk.core.domains.status

import ch.beekeeper.sdk.core.model.Status

import io.realm.Realm
import io.realm.RealmQuery

object StatusQueries {

    fun getStatus(realm: Realm): RealmQuery<Status> {
        return realm.where(Status::class.java)
    }

}
