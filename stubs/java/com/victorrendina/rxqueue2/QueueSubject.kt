// Stand-in for rxqueue2's QueueSubject (com.victorrendina.rxqueue2), which no registry serves:
// an RxJava 2 Subject that queues items while nobody observes and hands them to the next observer.
package com.victorrendina.rxqueue2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Items arriving while there are observers go to all of them, like a PublishSubject. Items arriving
 * while there are none are queued, and the next observer to subscribe receives the whole queue first,
 * in order; each queued item is delivered once. A terminal event is delivered to the current observers
 * and to every later one, after any queued items.
 */
class QueueSubject<T> private constructor() : Subject<T>() {

    private inner class QueueDisposable(val actual: Observer<in T>) : Disposable {
        private val disposed = AtomicBoolean()
        override fun dispose() {
            if (disposed.compareAndSet(false, true)) remove(this)
        }
        override fun isDisposed() = disposed.get()
    }

    private val lock = Any()
    private val observers = ArrayList<QueueDisposable>()
    private val queue = ArrayDeque<T>()
    private var done = false
    private var error: Throwable? = null

    override fun subscribeActual(observer: Observer<in T>) {
        val disposable = QueueDisposable(observer)
        observer.onSubscribe(disposable)
        synchronized(lock) {
            while (!disposable.isDisposed) {
                val item = queue.poll() ?: break
                observer.onNext(item)
            }
            if (disposable.isDisposed) return
            if (done) {
                val failure = error
                if (failure != null) observer.onError(failure) else observer.onComplete()
                return
            }
            observers.add(disposable)
        }
    }

    private fun remove(disposable: QueueDisposable) {
        synchronized(lock) { observers.remove(disposable) }
    }

    override fun onSubscribe(d: Disposable) {
        if (synchronized(lock) { done }) d.dispose()
    }

    override fun onNext(t: T & Any) {
        synchronized(lock) {
            if (done) return
            if (observers.isEmpty()) {
                queue.offer(t)
            } else {
                observers.toList().forEach { if (!it.isDisposed) it.actual.onNext(t) }
            }
        }
    }

    override fun onError(e: Throwable) {
        synchronized(lock) {
            if (done) return
            done = true
            error = e
            val current = observers.toList()
            observers.clear()
            current.forEach { it.actual.onError(e) }
        }
    }

    override fun onComplete() {
        synchronized(lock) {
            if (done) return
            done = true
            val current = observers.toList()
            observers.clear()
            current.forEach { it.actual.onComplete() }
        }
    }

    override fun hasObservers() = synchronized(lock) { observers.isNotEmpty() }
    override fun hasThrowable() = synchronized(lock) { done && error != null }
    override fun hasComplete() = synchronized(lock) { done && error == null }
    override fun getThrowable(): Throwable? = synchronized(lock) { if (done) error else null }

    companion object {
        @JvmStatic
        fun <T> create(): QueueSubject<T> = QueueSubject()
    }
}
