package ch.beekeeper.sdk.ui.controllers

import io.reactivex.Completable

/**
 * Pages through a list: [next] and [prev] load the following or preceding page, [reset] starts over.
 * Callbacks registered with onNext, onPrev, onReset and onError run after each such event, in registration order.
 */
interface DataIterator {

    val isLoading: Boolean

    fun reset(force: Boolean = false): Completable

    fun next(): Completable

    fun prev(): Completable

    fun hasNext(): Boolean

    fun hasPrev(): Boolean

    fun onNext(callback: () -> Unit)

    fun onPrev(callback: () -> Unit)

    fun onReset(callback: () -> Unit)

    fun onError(callback: (Throwable) -> Unit)

    fun clearCallbacks()

}
