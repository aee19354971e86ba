/*
 * Exposes the first object of Realm query results as a SingleItemData and notifies listeners when
 * the results change. Registering the listener is deferred with Handler.post to a later turn of
 * the thread's looper. At that point, if the results are still valid and managed,
 * cancelAllTransactions runs on their Realm before the listener is added.
 */
package ch.beekeeper.sdk.core.data

import android.os.Handler
import ch.beekeeper.sdk.core.utils.extensions.cancelAllTransactions
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * [SingleItemData] implementation based on the [RealmResults] query instance
 *
 * This class takes care of the [Realm] transaction cancellation
 * by using [Handler] instance.
 */
@Deprecated("Use MVI pattern instead")
class RealmResultsSingleItemData<T : RealmObject>(private val query: RealmResults<T>) :
    SingleItemData<T>() {

    private val listener = RealmChangeListener<RealmResults<T>> {
        notifyChangeListeners()
    }

    init {
        Handler().post {
            if (query.isValid && query.isManaged) {
                query.realm?.cancelAllTransactions()
                query.addChangeListener(listener)
            }
        }
    }

    override val item: T?
        get() {
            // Invalid results give a null item instead of being read.
            val dataItems = query.takeIf { it.isValid }
            return dataItems?.firstOrNull()
        }

    override fun isLoaded(): Boolean {
        return this.query.isLoaded
    }

    /**
     * Starts the query asynchronously; isLoaded shows when the results are ready.
     */
    constructor(query: RealmQuery<T>) : this(query.findAllAsync())
}
