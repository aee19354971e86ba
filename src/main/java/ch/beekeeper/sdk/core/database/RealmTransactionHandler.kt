package ch.beekeeper.sdk.core.database

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Runs write transactions off the main thread. Each commit opens its own Realm of the requested
 * type, executes the transaction in it and closes it; the Completable completes once the commit
 * is done, or fails with the transaction's error (the transaction is then cancelled).
 * All commits of the process run one after another on one thread, in the order they are
 * subscribed.
 */
class RealmTransactionHandler @Inject constructor(context: Context) {

    private val realmFactory = RealmFactory(context)

    fun commit(transaction: Realm.Transaction): Completable = commit(RealmType.DEFAULT, transaction)

    fun commit(realmType: RealmType, transaction: Realm.Transaction): Completable =
        Completable.fromAction {
            realmFactory.createInstance(realmType).use { realm ->
                realm.executeTransaction(transaction)
            }
        }.subscribeOn(scheduler)

    companion object {
        private val scheduler: Scheduler by lazy {
            Schedulers.from(Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "RealmTransactionHandler").apply { isDaemon = true }
            })
        }
    }
}
