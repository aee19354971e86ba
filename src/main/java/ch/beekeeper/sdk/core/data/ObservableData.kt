package ch.beekeeper.sdk.core.data

import io.realm.OrderedCollectionChangeSet

/**
 * Base class for the data set supporting observation
 */
@Deprecated("Use MVI pattern instead")
abstract class ObservableData {

    /**
     * Duplicates are allowed: a listener added twice is called twice and must be removed twice.
     */
    private val listeners = mutableListOf<ObservableDataCallback>()

    /**
     * Adds a change listener which will be notified
     * each time when underlying data changes.
     */
    fun addChangeListener(listener: ObservableDataCallback): ObservableDataCallback {
        listeners.add(listener)
        // Returned so callers can keep the instance for a later removeChangeListener.
        return listener
    }

    /**
     * Removes previously added change listener
     */
    fun removeChangeListener(listener: ObservableDataCallback) {
        // Removes only the first equal occurrence.
        listeners.remove(listener)
    }

    /**
     * Removes all change listeners
     */
    fun removeChangeListeners() {
        listeners.clear()
    }

    /**
     * Notifies all change listeners about data change
     */
    @JvmOverloads
    fun notifyChangeListeners(changeSet: OrderedCollectionChangeSet? = null) {
        // ToList prevents ConcurrentModificationException if listener removes itself,
        // while callbacks are executed
        listeners.toList().forEach { listener ->
            listener(changeSet)
        }
    }
}
