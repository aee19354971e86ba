/*
 * On start, subscribes to the Observable, delivers events on the Android main thread and logs
 * errors; stop disposes the subscription and forgets it so a later start subscribes again.
 */
package ch.beekeeper.sdk.ui.utils.restarter

import ch.beekeeper.sdk.core.utils.extensions.logException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SubscriptionRestartable<T>(private val eventSource: Observable<T>, private val subscriber: (T) -> Unit) : Restartable {

    private var subscription: Disposable? = null

    override fun start() {
        // The null check stops repeated start calls from creating a second subscription.
        if (subscription == null) {
            subscription = eventSource
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, Consumer { logException(it) })
        }
    }

    override fun stop() {
        subscription?.dispose()
        subscription = null
    }

}
