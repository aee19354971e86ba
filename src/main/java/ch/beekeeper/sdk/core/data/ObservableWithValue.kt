/*
 * Keeps the latest item emitted by an RxJava Observable as a public value. It subscribes to the
 * source in onSubscribe and drops the subscription in onDispose, and errors go to observer.
 */
package ch.beekeeper.sdk.core.data

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ObservableWithValue<T>(private val observable: Observable<T>) : BaseObservable<T>() {

    private var disposable: Disposable? = null

    public override var value: T?
        get() = super.value
        protected set(value) {
            super.value = value
        }

    override fun onSubscribe() {
        // Calling onSubscribe a second time before onDispose throws, because only one subscription
        // is kept.
        disposable?.let {
            throw IllegalStateException("Must not subscribe multiple times to the same observable.")
        }
        disposable = observable.subscribe(
            { value = it },
            { observer?.onError(it) }
        )
    }

    override fun onDispose() {
        disposable?.dispose()
        disposable = null
    }
}
