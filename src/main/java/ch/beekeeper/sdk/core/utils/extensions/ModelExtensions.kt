/*
 * Helpers for Realm-backed models: staleness checks on Updatable lists, date bounds on ListData,
 * and wrappers for Realm transactions, detaching and queries. The transaction wrappers log
 * exceptions instead of throwing them, so callers never see a failure. The detach helpers return
 * plain in-memory copies of managed objects.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.interfaces.HasDate
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.model.local.RealmString
import ch.beekeeper.sdk.core.utils.ThreadUtils
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import me.sargunvohra.lib.ktunits.TimeValue
import java.util.Date

fun List<Updatable>.updateTimestamps() = RealmUtils.updateTimestamps(this)

fun List<Updatable>.isOutdated(maxAge: TimeValue? = null) = any { it.isOutdated(maxAge) }

/**
 * An empty list counts as needing an update, so a list that was never filled still triggers a
 * refresh.
 */
fun List<Updatable>.shouldUpdate(maxAge: TimeValue? = null) = isEmpty() || isOutdated(maxAge)

// Items that are invalidated Realm objects are skipped
val ListData<out HasDate>.oldestCreationDate: Date
    get() = this.filter { (it as? RealmObject)?.isValid ?: true }.fold(Date()) { oldest, element ->
        if (element.date.before(oldest)) element.date else oldest
    }

/**
 * The fold starts at epoch, so an empty or fully invalidated list gives Date(0). The oldest date
 * starts at the current time instead, so the same input gives now.
 */
val ListData<out HasDate>.newestCreationDate: Date
    get() = this.filter { (it as? RealmObject)?.isValid ?: true }.fold(Date(0)) { newest, element ->
        if (element.date.after(newest)) element.date else newest
    }

fun List<RealmString>?.toStringList(): List<String> {
    return if (this != null) {
        this.map { it.string }
    } else {
        emptyList()
    }
}

/**
 * The inner catch swallows errors from the body, so executeTransaction returns normally and
 * commits whatever was written before the throw. The outer catch only covers failures of
 * executeTransaction itself.
 */
fun Realm.executeSafeTransaction(transaction: (realm: Realm) -> Unit) {
    try {
        executeTransaction {
            try {
                transaction(it)
            } catch (e: Throwable) {
                Logging.exception(this::class.java.name, e)
            }
        }
    } catch (e: Throwable) {
        Logging.exception(this::class.java.name, e)
    }
}

/**
 * Same logging and commit behaviour as the lambda overload, for a Realm.Transaction instance.
 */
fun Realm.executeSafeTransaction(transaction: Realm.Transaction) {
    try {
        executeTransaction {
            try {
                transaction.execute(it)
            } catch (e: Throwable) {
                Logging.exception(this::class.java.name, e)
            }
        }
    } catch (e: Throwable) {
        Logging.exception(this::class.java.name, e)
    }
}

fun <T : RealmObject> T.detachFromRealm(): T {
    // An unmanaged object has no Realm and is returned unchanged. A managed object is replaced by
    // an unmanaged copy.
    return realm?.copyFromRealm(this) ?: this
}

fun <T : RealmObject> List<T>.detachFromRealm(): List<T> {
    if (this.isEmpty()) return emptyList()
    // The whole list is copied through the first item's Realm. If that item is unmanaged, the list
    // is returned as it is.
    return firstOrNull()?.realm?.copyFromRealm(this) ?: this
}

fun Realm.cancelAllTransactions() {
    // Cancelling is attempted only while a transaction is open. Any error is logged, not rethrown.
    if (isInTransaction) {
        try {
            logDebug(this, "Cancelling Realm transactions")
            cancelTransaction()
        } catch (e: Throwable) {
            Logging.exception(this::class.java.name, e)
        }
    }
}

fun <T> RealmQuery<T>.forEach(action: (item: T) -> Unit) {
    // findAll runs synchronously on the calling thread, hence the main-thread guard.
    if (ThreadUtils.isMainThread()) {
        throw IllegalStateException("Must not be used inside on main thread")
    }
    this.findAll().forEach(action)
}
