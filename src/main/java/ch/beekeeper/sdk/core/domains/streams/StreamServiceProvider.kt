/*
 * Wraps each StreamService endpoint in BaseServiceProvider.call and returns RxJava Singles for
 * fetching streams, changing subscriptions and getting label suggestions.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.Suggestion

import io.reactivex.Single

import javax.inject.Inject

/**
 * Provides access methods for streams
 */
@CoreScope
class StreamServiceProvider @Inject constructor(
    apiManager: APIManager, client: BeekeeperClient
) : BaseServiceProvider<StreamService>(apiManager, client, StreamService::class.java) {

    fun fetchStreams(): Single<List<StreamRealmModel>> {
        return call(service.getAll())
    }

    fun fetchStream(streamId: Int): Single<StreamRealmModel> {
        return call(service.getById(streamId))
    }

    fun changeSubscription(streamId: Int, subscribe: Boolean): Single<StreamRealmModel> {
        // Subscribing sends a POST and unsubscribing sends a DELETE to the same subscribe path,
        // and either response is parsed as a stream.
        return call(if (subscribe) service.subscribe(streamId) else service.unsubscribe(streamId))
    }

    /**
     * The query is sent as the q parameter, with streamId in the path.
     */
    fun getLabelSuggestions(streamId: Int, query: String): Single<List<Suggestion>> {
        return call(service.getLabelSuggestions(streamId, query))
    }
}
