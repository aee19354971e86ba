package ch.beekeeper.sdk.core.utils.extensions

import android.app.Service
import android.content.Context

import ch.beekeeper.sdk.core.logging.Logging

public inline fun <T> Any.tryOrLog(block: () -> T?): T? {
    return try {
        block()
    } catch (throwable: Throwable) {
        // javaClass is the receiver's runtime class, so the log names the caller rather than this
        // file.
        Logging.exception(javaClass.name, throwable)
        null
    }
}

public inline fun <T> tryOrIgnore(block: () -> T?): T? {
    return try {
        block()
    } catch (ignore: Throwable) {
        // Failures are dropped without logging; null means either failure or a null result.
        null
    }
}

/**
 * Return [this] if [predicate] is false or the result of [transformation] of the [receiver] otherwise.
 */
inline fun <T> T.mapIf(predicate: Boolean, transformation: T.() -> T): T = when {
    predicate -> transformation()
    else -> this
}

/**
 * Return [this] if [item] is null or the result of [transformation] of the [receiver] and the [item] otherwise.
 */
inline fun <T, U> T.mapIfNotNull(item: U?, transformation: T.(U) -> T): T = when (item) {
    null -> this
    else -> transformation(item)
}

/**
 * Return [this] after applying the [block] if [predicate] is true.
 */
inline fun <T> T.applyIf(predicate: Boolean, block: T.() -> Unit): T = this.also { if (predicate) block() }

/**
 * Return [this] after applying the [block] if [item] is not null.
 */
inline fun <T, U> T.applyIfNotNull(item: U?, block: T.(U) -> Unit): T = this.also { if (item != null) block(item) }

/**
 * Return [this] after applying the [block] if both [item1] and [item2] are not null.
 */
inline fun <T, U, V> T.applyIfNotNull(item1: U?, item2: V?, block: T.(U, V) -> Unit): T = this.also { if (item1 != null && item2 != null) block(item1, item2) }

/**
 * Return the result after applying the [transformation] to all items of the [iterable]. Start with [this].
 */
inline fun <T, U> T.mapFor(iterable: Iterable<U>, transformation: T.(U) -> T): T {
    // An empty iterable returns this unchanged.
    return iterable.fold(this, transformation)
}

/**
 * Invoke the [f] and return true.
 *
 * E.g.: if context.startSomeActivity() returns Unit -> `true`.
 */
inline fun consume(f: () -> Unit): Boolean {
    f()
    return true
}

fun Any.logError(message: String) {
    Logging.error(javaClass.name, message)
}

fun Any.logWarn(message: String) {
    Logging.warn(javaClass.name, message)
}

fun Any.logInfo(message: String) {
    Logging.info(javaClass.name, message)
}

fun Any.logDebug(message: String) {
    Logging.debug(javaClass.name, message)
}

fun Any.logException(e: Throwable) {
    Logging.exception(javaClass.name, e)
}

/**
 * Forms taking the logging object as the first argument, for call sites that pass `this`
 * explicitly (e.g. from inside lambdas or object expressions).
 */
@JvmName("logDebugFor")
fun logDebug(any: Any, message: String) {
    Logging.debug(any.javaClass.name, message)
}

@JvmName("logInfoFor")
fun logInfo(any: Any, message: String) {
    Logging.info(any.javaClass.name, message)
}

@JvmName("logExceptionFor")
fun logException(any: Any, e: Throwable) {
    Logging.exception(any.javaClass.name, e)
}

inline val Service.context: Context
    get() = this

fun <T> Collection<T>.toStrings(): List<String> = map { it.toString() }

/**
 * Calls operation once per element: for [a, b, c] it gets (null, a, b), (a, b, c), (b, c, null).
 */
inline fun <T> Collection<T>.forEachWithPrevAndNext(operation: (prev: T?, current: T, next: T?) -> Unit) {
    var prev: T? = null
    var current: T? = null

    for (element in this) {
        // Each call is held back one step so the element just read can be passed as next.
        if (current != null) {
            operation(prev, current, element)
        }
        prev = current
        current = element
    }

    if (current != null) {
        operation(prev, current, null)
    }
}
