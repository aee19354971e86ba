package ch.beekeeper.sdk.core.utils.destroyer

import io.reactivex.disposables.Disposable

import java.io.Closeable

/**
 * Collects [Destroyable]s and destroys them all at once, the last owned first. After destroy the
 * destroyer is empty and can own new items again, so one instance can serve several rounds.
 */
class Destroyer : Destroyable {

    private val items = mutableListOf<Destroyable>()

    /**
     * Returns the item itself, so ownership can be taken inside an assignment.
     */
    fun <T : Destroyable> own(item: T): T {
        synchronized(items) {
            items.add(item)
        }
        return item
    }

    fun own(disposable: Disposable): Disposable {
        own(object : Destroyable {
            override fun destroy() {
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        })
        return disposable
    }

    fun <T : Closeable> own(closeable: T): T {
        own(object : Destroyable {
            override fun destroy() {
                closeable.close()
            }
        })
        return closeable
    }

    /**
     * Runs [action] once when this destroyer is destroyed.
     */
    fun own(action: () -> Unit): Destroyable {
        return own(object : Destroyable {
            override fun destroy() {
                action()
            }
        })
    }

    override fun destroy() {
        // Taken out under the lock and destroyed outside it, so an item may own new items on this
        // destroyer while it is being destroyed.
        val toDestroy = synchronized(items) {
            items.toList().also { items.clear() }
        }
        toDestroy.asReversed().forEach { it.destroy() }
    }
}
