package ch.beekeeper.sdk.core.data

import android.os.Handler
import io.realm.RealmChangeListener
import io.realm.RealmObject

/**
 * [SingleItemData] implementation that supports being a non-managed [RealmObject] as well.
 * Otherwise it observes value changes of the underlying realm object by registering [RealmChangeListener].
 * If the realm of a newly set managed object is in a transaction, the listener registration
 * is delayed with [Handler.post].
 */
@Deprecated("Use MVI pattern instead")
class RealmSingleItemData<T : RealmObject>(item: T? = null) : SingleItemData<T>() {

    private val listener = RealmChangeListener<T> {
        notifyChangeListeners()
    }
    /**
     * May hold an invalid or unloaded object; the item getter filters those out.
     */
    private var internalItem: T? = item

    override var item: T?
        get() = internalItem?.takeIf { it.isValid && it.isLoaded }
        set(value) = updateItem(value)

    init {
        // Here internalItem is already item, so valueChanged is false: only the listener is
        // registered and nothing is notified.
        updateItem(item)
    }

    override fun isLoaded(): Boolean {
        return internalItem?.isLoaded == true
    }

    private fun updateItem(item: T?) {
        val oldValue = internalItem
        // Identity comparison: re-setting the same object re-registers the listener without
        // notifying.
        val valueChanged = oldValue !== item

        // Listeners are only removed from valid, managed objects.
        if (oldValue != null && oldValue.isValid && oldValue.isManaged) {
            oldValue.removeChangeListener(listener)
        }
        internalItem = item

        if (item != null && canAddChangeListener(item)) {
            // Inside a transaction, registration is posted to this thread's Looper.
            if (item.realm?.isInTransaction == true) {
                Handler().post {
                    // Rechecked since the object may have been deleted or its Realm closed before
                    // the post runs.
                    if (canAddChangeListener(item)) {
                        item.addChangeListener(listener)
                    }
                }
            } else {
                item.addChangeListener(listener)
            }
        }

        if (valueChanged) {
            notifyChangeListeners()
        }
    }

    private fun canAddChangeListener(item: T): Boolean {
        // isLoaded() reads internalItem, already set to item; an unloaded item may register while
        // not yet valid, and unmanaged objects never register.
        return (!isLoaded() || item.isValid) && item.isManaged
    }
}
