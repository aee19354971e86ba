/*
 * Contract for local stream storage: reactive reads by id, a staleness check, single and bulk
 * writes, and a subscription flag update.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.model.StreamRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface StreamDAO {
    fun getStream(streamId: Int): Observable<StreamRealmModel>

    fun shouldUpdateStream(streamId: Int): Single<Boolean>

    fun storeStream(newStream: StreamRealmModel): Completable

    fun storeStreams(streams: List<StreamRealmModel>): Completable

    fun setStreamSubscription(streamId: Int, subscribed: Boolean): Completable
}
