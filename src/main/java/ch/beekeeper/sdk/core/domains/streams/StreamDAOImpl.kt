/*
 * Implements StreamDAO over Realm by pairing StreamQueries with BaseDAO helpers, with every write
 * run inside commitTransaction. Because getStreams sorts by localPosition, bulk stores set it from
 * list order and single stores keep the stored value.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.model.StreamRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class StreamDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), StreamDAO {

    override fun getStream(streamId: Int): Observable<StreamRealmModel> {
        return queryItemWithLiveUpdating {
            StreamQueries.getStreamById(it, streamId)
        }
    }

    override fun shouldUpdateStream(streamId: Int): Single<Boolean> {
        return shouldUpdate { StreamQueries.getStreamById(it, streamId) }
    }

    override fun storeStream(newStream: StreamRealmModel): Completable {
        return commitTransaction {
            // Keeps the stored stream's position so refreshing one stream does not move it in the
            // sorted list; a stream not yet stored gets 0.
            newStream.localPosition = StreamQueries.getStreamById(it, newStream.id).findFirst()?.localPosition ?: 0

            CreateOrUpdateTransaction(newStream).execute(it)
        }
    }

    override fun storeStreams(streams: List<StreamRealmModel>): Completable {
        return commitTransaction {
            // Positions follow input order, so the third stream gets 2, matching the order
            // getStreams returns.
            streams.forEachIndexed { index, stream ->
                stream.localPosition = index
            }
            ReplaceTransaction(streams) { StreamQueries.getStreams(it) }.execute(it)
        }
    }

    override fun setStreamSubscription(streamId: Int, subscribed: Boolean): Completable = commitTransaction {
        // Does nothing when the stream or its self object is absent.
        StreamQueries.getStreamById(it, streamId).findFirst()?.self?.subscribed = subscribed
    }

}
