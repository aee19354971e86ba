/*
 * Rx adapters: TimeValue overloads for timing operators, plus helpers for conditional chaining,
 * fire-and-forget subscription, emitter forwarding and error cleanup.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.data.ObservableWithValue
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import me.sargunvohra.lib.ktunits.TimeValue
import java.util.concurrent.TimeUnit

/**
 * These TimeValue overloads convert to milliseconds and delegate to the standard operators.
 */
fun <T> Single<T>.delay(time: TimeValue): Single<T> = delay(time.toMilliseconds, TimeUnit.MILLISECONDS)

fun Completable.delay(time: TimeValue): Completable = delay(time.toMilliseconds, TimeUnit.MILLISECONDS)

fun <T> Observable<T>.debounce(time: TimeValue): Observable<T> = debounce(time.toMilliseconds, TimeUnit.MILLISECONDS)

fun <T> Observable<T>.throttleFirst(time: TimeValue): Observable<T> = throttleFirst(time.toMilliseconds, TimeUnit.MILLISECONDS)

/**
 * True runs the Completable built by action, and false completes at once. An error from the Single
 * passes through.
 */
fun Single<Boolean>.onTrue(action: () -> Completable): Completable = flatMapCompletable { predicate ->
    return@flatMapCompletable if (predicate) action() else Completable.complete()
}

/**
 * The empty error handler stops an error from being reported as unhandled by RxJava.
 */
fun Completable.emptySubscribe(): Disposable = subscribe({}, {})

/**
 * Forwards the result of this [Single] to [emitter]; the subscription is disposed together with the emitter.
 */
fun <T : Any> Single<T>.subscribeTo(emitter: SingleEmitter<T>) {
    emitter.setDisposable(subscribe({ emitter.onSuccess(it) }) { emitter.onError(it) })
}

@Suppress("UsePropertyAccessSyntax")
fun <T> Observable<T>.toObservableWithValue(): ObservableWithValue<T> {
    // to() passes this Observable into the ObservableWithValue constructor.
    return to { ObservableWithValue(it) }
}

fun Completable.onErrorResumeNextAndRethrowError(action: () -> Completable): Completable {
    // On error, action runs first and the original error is emitted afterwards. If action fails,
    // its error is emitted instead.
    return onErrorResumeNext { error -> action().andThen(Completable.error(error)) }
}
