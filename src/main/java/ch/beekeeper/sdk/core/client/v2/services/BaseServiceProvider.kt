package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call

/**
 * Base of the service providers: holds the Retrofit service of [serviceClass] and runs its calls
 * through [APIManager], so every request gets the same credential check and error handling.
 */
abstract class BaseServiceProvider<S>(
    private val apiManager: APIManager,
    private val client: BeekeeperClient,
    private val serviceClass: Class<S>
) {

    /**
     * Built on first use and kept, so the client's Retrofit instance is only touched when a
     * request is made.
     */
    @get:JvmName("serviceInstance")
    protected val service: S by lazy { client.getService(serviceClass) }

    protected fun getService(): S = service

    protected fun <R> call(call: Call<R>): Single<R> = apiManager.call(call)

    @JvmName("callThis")
    protected fun <R> Call<R>.call(): Single<R> = apiManager.call(this)

    /**
     * Splits [ids] into chunks of at most [chunkSize] and sends one request per chunk, one after
     * the other. The results are emitted in chunk order; no ids means no request and an empty list.
     */
    protected fun <R> callInChunks(
        ids: Set<String>,
        chunkSize: Int,
        request: (List<String>) -> Call<R>
    ): Single<List<R>> =
        Observable.fromIterable(ids.chunked(chunkSize))
            .concatMapSingle { chunk -> call(request(chunk)) }
            .toList()
}
