/*
 * Exposes the results of a Realm query, loaded asynchronously, as a ListData. Unless
 * observeChanges is false, each Realm change set is passed on to its listeners.
 */
package ch.beekeeper.sdk.core.data

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * [ListData] implementation based on the [RealmResults]
 * Observes changes of the underlying [RealmResults]
 * and takes care of the synchronization.
 */
@Deprecated("Use MVI pattern instead")
class RealmResultsData<T : RealmObject>(query: RealmQuery<T>, observeChanges: Boolean = true) : ListData<T>() {

    private val results = query.findAllAsync()

    /**
     * The list reads as empty until the async query has loaded, and again once the results become
     * invalid.
     */
    override val count: Int
        get() = if (results.isValid && results.isLoaded) results.size else 0

    override fun get(position: Int): T {
        // This throws if Realm returns null at that position.
        return results[position]!!
    }

    init {
        if (observeChanges) {
            results.addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<T>> { _, changeSet: OrderedCollectionChangeSet ->
                notifyChangeListeners(changeSet)
            })
        }
    }

    override fun isLoaded(): Boolean {
        return this.results.isLoaded
    }
}
