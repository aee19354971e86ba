/*
 * Runs a Realm query on a Realm instance it opens itself and publishes the matching objects as a
 * detached list. onSubscribe opens the Realm, starts the async query, sets a value if results are
 * already loaded, and then listens for changes. onDispose removes the listener and closes the
 * Realm. Each change set patches the previous list where possible; otherwise the full results are
 * copied.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

class RealmResultsObservable<T : RealmObject>(
    private val realmFactory: RealmFactory,
    private val realmType: RealmType = RealmType.DEFAULT,
    private val query: (Realm) -> RealmQuery<T>
) : BaseObservable<List<T>>() {

    private var realm: Realm? = null
    private var data: RealmResults<T>? = null

    private val changeListener = OrderedRealmCollectionChangeListener<RealmResults<T>> { newData, changeSet ->
        value = getRealmDetachedListFromChangeSet(newData, changeSet)
    }

    override fun onSubscribe() {
        realm = realmFactory.createInstance(realmType)
        data = query(realm!!).findAllAsync()
        initializeFromData()
        data!!.addChangeListener(changeListener)
    }

    override fun onDispose() {
        data?.removeChangeListener(changeListener)
        data = null
        realm?.close()
        realm = null
    }

    private fun getRealmDetachedListFromChangeSet(newData: RealmResults<T>, changeSet: OrderedCollectionChangeSet): List<T> {

        // Incremental update is only possible on top of an existing, non-empty list
        val newList = value?.takeIf {
            // Patching needs a previous non-empty list and a non-INITIAL change set. An INITIAL
            // set or an empty old list falls back to a full copy.
            changeSet.state != OrderedCollectionChangeSet.State.INITIAL && it.isNotEmpty()
        }?.toMutableList()

        newList?.apply {
            // Deletions run from the highest index down so that one removal does not shift the
            // next. For example, deleting 1 and 3 from [a,b,c,d] removes d, then b, leaving [a,c].
            changeSet.deletions.sortedDescending().forEach { removeAt(it) }
            changeSet.insertions.forEach { add(it, newData[it]!!.detachFromRealm()) }
            changeSet.changes.forEach {
                // A changed index past the end is appended instead of set, which avoids an index
                // error.
                if (it >= size) add(it, newData[it]!!.detachFromRealm())
                else set(it, newData[it]!!.detachFromRealm())
            }
        }

        // A null newList means a full copy of the current results.
        return newList ?: newData.detachFromRealm()
    }

    private fun initializeFromData() {
        value = data?.takeIf { it.isValid && it.isLoaded }?.detachFromRealm()
    }
}
