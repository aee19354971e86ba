package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer

import io.reactivex.disposables.Disposable

/**
 * Converts [Disposable] to [Destroyable].
 */
fun Disposable.toDestroyable() = object : Destroyable {
    override fun destroy() {
        // The check keeps destroy repeatable without disposing twice.
        if (!isDisposed) {
            dispose()
        }
    }
}

/**
 * Owns this [Disposable] by the given [Destroyer].
 */
infix fun Disposable.ownedBy(destroyer: Destroyer): Destroyable {
    return this.toDestroyable().ownedBy(destroyer)
}

/**
 * Owns this [Destroyable] by the given [Destroyer] instance.
 */
infix fun <T : Destroyable> T.ownedBy(destroyer: Destroyer): T {
    // Returns the receiver with its own type T, so ownership can be chained into an assignment.
    destroyer.own(this)
    return this
}

/**
 * Runs [block] with this [Destroyable] and destroys it afterwards, also when [block] throws, like
 * [kotlin.io.use] does for closeables.
 */
inline fun <T : Destroyable, R> T.use(block: (T) -> R): R {
    try {
        return block(this)
    } finally {
        destroy()
    }
}
