// Stand-in for Anko's async helpers (org.jetbrains.anko doAsync / uiThread, anko-commons), which no registry
// serves: runs a block on a background thread and hands parts of it back to the main looper.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** The receiver of a [doAsync] block; keeps only a weak reference to the object that started it. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [task] on a background thread. An exception thrown by the task goes to [exceptionHandler]
 * when one is given; otherwise it is kept in the returned [Future].
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (throwable: Throwable) {
            if (exceptionHandler == null) throw throwable
            exceptionHandler(throwable)
        }
    }
}

/**
 * Runs [f] on the main thread with the object that started the [doAsync] block, unless that object has
 * been garbage collected meanwhile. Returns false in that case.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}
