/*
 * Wraps a replaceable SingleItemData, forwarding its item and updater and passing its change
 * notifications on through its own listener. Assigning data, directly or through setData, moves
 * that listener to the new source and notifies with no change set, even when the same instance is
 * assigned again.
 */
package ch.beekeeper.sdk.core.data

import io.reactivex.Completable
import io.realm.OrderedCollectionChangeSet

@Deprecated("Use MVI pattern instead")
class SingleItemWrapper<T>(data: SingleItemData<out T?>? = null) : SingleItemData<T>() {

    override var updater: (() -> Completable)?
        get() = this.data?.updater
        set(value) {
            // The updater is dropped when no data is held.
            this.data?.updater = value
        }

    private val changedListener: (OrderedCollectionChangeSet?) -> Unit = {
        notifyChangeListeners(it)
    }

    /**
     * Must be declared before the init block, which calls setData. Assigning it works like
     * setData.
     */
    var data: SingleItemData<out T?>? = null
        @JvmName("replaceData")
        set(value) {
            field?.removeChangeListener(changedListener)
            field = value
            value?.addChangeListener(changedListener)
            notifyChangeListeners()
        }

    fun setData(data: SingleItemData<out T?>?) {
        this.data = data
    }

    override val item: T?
        get() = this.data?.item

    init {
        setData(data)
    }
}
