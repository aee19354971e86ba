/*
 * Lets callers keep one list object while the list behind it is swapped. The wrapper registers its
 * own listener on whichever list it holds and passes that list's change sets on to its own
 * listeners. Replacing the list moves that listener and sends a notification with no change set.
 * Count and updaters read from and write to the current list, so an updater set while no list is
 * held is dropped.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.ProcessedResult
import io.reactivex.Single
import io.realm.OrderedCollectionChangeSet

/**
 * Wrapper around [ListData] instance to dynamically expose data of a new list.
 */
@Deprecated("Use MVI pattern instead")
class ListDataWrapper<T>(data: ListData<T>? = null) : ListData<T>() {

    private val changeListener: (OrderedCollectionChangeSet?) -> Unit = {
        notifyChangeListeners(it)
    }

    /**
     * Exposed [ListData] instance
     */
    var data: ListData<T>? = data
        set(value) {
            val currentValue = field
            // This is an identity check: assigning the same instance again neither re-registers
            // the listener nor notifies.
            if (currentValue !== value) {
                currentValue?.removeChangeListener(changeListener)
                field = value
                value?.addChangeListener(changeListener)
                notifyChangeListeners()
            }
        }

    override val count: Int
        get() = data?.count ?: 0

    override var initialUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.initialUpdater
        set(value) {
            data?.initialUpdater = value
        }

    override var prevUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.prevUpdater
        set(value) {
            data?.prevUpdater = value
        }

    override var nextUpdater: (() -> Single<ProcessedResult>)?
        get() = data?.nextUpdater
        set(value) {
            data?.nextUpdater = value
        }

    init {
        data?.addChangeListener(changeListener)
    }

    override fun get(position: Int): T {
        // This throws when no list is held; in that state count reads 0.
        return data!!.get(position)
    }
}
