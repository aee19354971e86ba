package ch.beekeeper.sdk.core.data

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An [Observable] for one subscriber that emits [value] whenever it is set. Subclasses start
 * producing values in [onSubscribe] and stop in [onDispose]. A value already present is emitted to
 * a new subscriber right away.
 *
 * [onDispose] runs on the thread [onSubscribe] ran on if that thread has a Looper, so resources
 * bound to that thread (e.g. a Realm) can be released there.
 */
abstract class BaseObservable<T> : Observable<T>() {

    protected var observer: Observer<in T>? = null
        private set

    protected open var value: T? = null
        set(value) {
            field = value
            // RxJava does not allow null items, so a cleared value is not emitted.
            if (value != null) {
                observer?.onNext(value)
            }
        }

    protected abstract fun onSubscribe()

    protected abstract fun onDispose()

    override fun subscribeActual(observer: Observer<in T>) {
        val looper = Looper.myLooper()
        val disposable = object : Disposable {
            private val disposed = AtomicBoolean(false)

            override fun dispose() {
                if (disposed.compareAndSet(false, true)) {
                    this@BaseObservable.observer = null
                    if (looper == null || looper == Looper.myLooper()) {
                        onDispose()
                    } else {
                        Handler(looper).post { onDispose() }
                    }
                }
            }

            override fun isDisposed(): Boolean = disposed.get()
        }

        this.observer = observer
        observer.onSubscribe(disposable)
        value?.let { observer.onNext(it) }

        try {
            onSubscribe()
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }
}
