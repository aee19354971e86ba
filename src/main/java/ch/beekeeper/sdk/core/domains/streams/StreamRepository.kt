/*
 * Joins the stream service and StreamDAO. The fetch methods load from the server and then store
 * the result, so their Completable completes only after both steps and fails if either step fails.
 * getStream and shouldUpdateStream read from the DAO only, while label suggestions come straight
 * from the service and are never stored.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.Suggestion
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class StreamRepository @Inject constructor(
    private val streamDAO: StreamDAO,
    private val streamService: StreamServiceProvider
) {

    /**
     * The fetched list replaces every stored stream, in the server's order.
     */
    fun fetchStreams(): Completable {
        return streamService.fetchStreams()
            .flatMapCompletable { streams -> streamDAO.storeStreams(streams) }
    }

    fun fetchStream(streamId: Int): Completable {
        // Storing starts only after the service has emitted the stream. If the request fails,
        // nothing is written.
        return streamService.fetchStream(streamId)
            .flatMapCompletable { stream -> streamDAO.storeStream(stream) }
    }

    fun getStream(streamId: Int): Observable<StreamRealmModel> {
        return streamDAO.getStream(streamId)
    }

    fun shouldUpdateStream(streamId: Int): Single<Boolean> {
        return streamDAO.shouldUpdateStream(streamId)
    }

    /**
     * The server is asked first; the stored flag changes only once it has accepted.
     */
    fun changeStreamSubscription(streamId: Int, subscribe: Boolean): Completable {
        return streamService.changeSubscription(streamId, subscribe)
            .flatMapCompletable { streamDAO.setStreamSubscription(streamId, subscribe) }
    }

    fun getLabelSuggestions(streamId: Int, query: String): Single<List<Suggestion>> {
        return streamService.getLabelSuggestions(streamId, query)
    }
}
