/*
 * Realm query builders for streams, returning either all streams ordered by localPosition or one
 * stream matched on id.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.model.StreamRealmModel

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where

object StreamQueries {

    fun getStreams(realm: Realm): RealmQuery<StreamRealmModel> =
        realm.where(StreamRealmModel::class.java).sort("localPosition")


    fun getStreamById(realm: Realm, streamId: Int): RealmQuery<StreamRealmModel> =
        realm.where<StreamRealmModel>().equalTo("id", streamId)

}
