/*
 * Ties an Observable subscription to a lifecycle: it subscribes on ON_START with delivery on the
 * main thread and disposes on ON_STOP, so each start makes a new subscription.
 */
package ch.beekeeper.sdk.ui.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RxLifecycleObserver<T>(
    private val observable: Observable<T>,
    private val onEvent: Consumer<T>,
    private val onError: Consumer<Throwable>? = null
) : LifecycleObserver {

    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribe() {
        val observable = observable.observeOn(AndroidSchedulers.mainThread())
        // Without onError the one-argument subscribe is used, and RxJava then hands stream errors
        // to its global error handler.
        disposable = onError?.let {
            observable.subscribe(onEvent, onError)
        } ?: observable.subscribe(onEvent)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unsubscribe() {
        disposable?.dispose()
    }
}
