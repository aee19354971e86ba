package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.utils.extensions.logException
import io.realm.exceptions.RealmError

class RealmCorruptionHandler(
    private val originalHandler: Thread.UncaughtExceptionHandler,
    private val cleanupTask: () -> Unit,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only a RealmError triggers cleanup; other errors whose message merely
        // mentions the word do not.
        val is_realm_exception = e is RealmError
        if (is_realm_exception) {
            logException(this, IllegalStateException("Realm corruption detected", e))
            cleanupTask()
        }
        // Always delegates afterwards, so cleanup never swallows the crash.
        originalHandler.uncaughtException(t, e)
    }
}
