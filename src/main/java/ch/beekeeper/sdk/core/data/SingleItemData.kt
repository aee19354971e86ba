package ch.beekeeper.sdk.core.data

import io.reactivex.Completable

/**
 * Observable holder of at most one item. [updater] fetches the item and stores it, after which the
 * listeners are notified by the implementation.
 */
@Deprecated("Use MVI pattern instead")
abstract class SingleItemData<T> : ObservableData() {

    abstract val item: T?

    open var updater: (() -> Completable)? = null

    /**
     * False while the underlying data is still being loaded.
     */
    open fun isLoaded(): Boolean = true

    fun hasItem(): Boolean = item != null
}
