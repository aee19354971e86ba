/*
 * Gives DAO subclasses shared Realm helpers. Writes go through the injected
 * RealmTransactionHandler. One-shot reads open a Realm on the io scheduler and return the results
 * through detachFromRealm. Live reads wrap RealmResultsObservable, subscribed on the main thread.
 * The single-item and freshness helpers are built on these list queries.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.data.RealmResultsObservable
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import me.sargunvohra.lib.ktunits.TimeValue

abstract class BaseDAO(private val realmFactory: RealmFactory, private val realmTransactionHandler: RealmTransactionHandler) {

    protected fun commitTransaction(transaction: Realm.Transaction): Completable {
        return realmTransactionHandler.commit(transaction)
    }

    protected fun commitTransaction(realmType: RealmType = RealmType.DEFAULT, transaction: Realm.Transaction): Completable {
        return realmTransactionHandler.commit(realmType, transaction)
    }

    protected fun <T : RealmObject> queryListWithLiveUpdating(realmType: RealmType = RealmType.DEFAULT, query: (Realm) -> RealmQuery<T>): Observable<List<T>> {
        val observable: Observable<List<T>> = RealmResultsObservable(realmFactory, realmType, query)
            .subscribeOn(AndroidSchedulers.mainThread())
        return observable
    }

    protected fun <T : RealmObject> queryItemWithLiveUpdating(realmType: RealmType = RealmType.DEFAULT, query: (Realm) -> RealmQuery<T>): Observable<T> {
        // Empty lists are dropped rather than treated as errors. The stream emits nothing until a
        // row matches, then emits the first row of each non-empty list.
        return queryListWithLiveUpdating(realmType, query).filter { it.isNotEmpty() }.map { it.first() }
    }

    protected fun <T : RealmObject> queryList(realmType: RealmType = RealmType.DEFAULT, query: (Realm) -> RealmQuery<T>): Single<List<T>> {
        return Single.fromCallable {
            val realm: Realm = realmFactory.createInstance(realmType)
            // use closes this Realm when the block ends, whether it returns or throws, so
            // detachFromRealm runs while the instance is still open.
            realm.use {
                val queryResult: RealmResults<T> = query(it).findAll()
                queryResult.detachFromRealm()
            }
        }.subscribeOn(Schedulers.io())
    }

    protected fun <T : RealmObject> queryItem(realmType: RealmType = RealmType.DEFAULT, query: (Realm) -> RealmQuery<T>): Single<T> {
        // An empty result fails the Single with NoSuchElementException instead of emitting null.
        return queryList(realmType, query).map { it.firstOrNull() ?: throw NoSuchElementException() }
    }

    protected fun <T> shouldUpdate(
        realmType: RealmType = RealmType.DEFAULT,
        maxAge: TimeValue? = null,
        query: (Realm) -> RealmQuery<T>,
    ): Single<Boolean> where T : RealmObject, T : Updatable {
        // maxAge is handed unchanged, null included, to the shouldUpdate extension on the queried
        // list.
        return queryList(realmType, query).map { it.shouldUpdate(maxAge) }
    }
}
