package ch.beekeeper.sdk.core.network

import io.reactivex.Completable
import io.reactivex.Observable

interface ConnectivityMonitor {
    /**
     * Completes at once if already connected; otherwise completes when connected on subscription
     * or on the first true emitted by connectivityChanges.
     */
    fun waitUntilConnected(): Completable = if (isConnected()) Completable.complete()
    else connectivityChanges.mergeWith(Observable.fromCallable { isConnected() })
        .filter { it }.firstOrError().ignoreElement()

    val connectivityChanges: Observable<Boolean>

    fun isConnected(): Boolean
}
