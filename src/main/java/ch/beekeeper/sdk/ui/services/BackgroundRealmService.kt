package ch.beekeeper.sdk.ui.services

import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import dagger.android.DaggerIntentService
import io.realm.Realm
import io.realm.RealmObject
import javax.inject.Inject
import kotlin.io.use
import kotlin.math.min
import kotlin.math.pow

abstract class BackgroundRealmService<T : RealmObject>(
    name: String
) : DaggerIntentService(name) {

    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var realmFactory: RealmFactory

    override fun onHandleIntent(intent: Intent?) {
        // Does nothing when the factory cannot open a Realm.
        if (!realmFactory.isValid) return

        val processor = createProcessor(this)
        try {
            runWithRetry {
                // Being offline ends the run instead of counting as a failure.
                if (!network.isConnected()) return@runWithRetry BackgroundProcessor.ProcessorResult.WAITING

                // A fresh Realm for each attempt, closed before any retry sleep.
                realmFactory.createInstance().use { realm ->
                    val item = processor.getNextItemToProcess(realm)
                    // No pending item or a null result also ends the run.
                    return@runWithRetry item?.let { processor.process(realm, it) }
                        ?: BackgroundProcessor.ProcessorResult.WAITING
                }
            }
        } catch (e: Throwable) {
            // Any error is logged and swallowed, so the service finishes normally.
            Logging.exception(javaClass.name, e)
        }
    }

    // Retries failures with a growing delay, starts over after each success
    // and stops once there is nothing left to do.
    private tailrec fun runWithRetry(action: () -> BackgroundProcessor.ProcessorResult) {
        var waitTimeMillis: Long? = null
        for (failCount in 1..MAX_RETRIES) {
            // No delay before the first attempt. After the nth consecutive failure, waits
            // calculateTimeout(n).
            waitTimeMillis?.also { Thread.sleep(it) }

            val result = action.invoke()

            when (result) {
                BackgroundProcessor.ProcessorResult.WAITING -> return
                BackgroundProcessor.ProcessorResult.FAILURE -> waitTimeMillis = calculateTimeout(failCount)
                BackgroundProcessor.ProcessorResult.SUCCESS -> return runWithRetry(action)
            }
        }
    }

    /**
     * failCount^1.4 seconds, capped at 40 s. For example, 1 → 1000 ms, 2 → 2639 ms, 8 → 18379 ms.
     */
    private fun calculateTimeout(failCount: Int): Long {
        return min(
            (failCount.toDouble().pow(RETRY_DELAY_EXPONENT) * 1000).toLong(),
            MAX_DELAY
        )
    }

    protected abstract fun createProcessor(context: Context): BackgroundProcessor<T>

    interface BackgroundProcessor<T : RealmObject> {
        fun getNextItemToProcess(realm: Realm): T?
        fun process(realm: Realm, item: T): ProcessorResult?

        enum class ProcessorResult {
            SUCCESS, FAILURE, WAITING
        }
    }

    companion object {
        private const val MAX_DELAY = 40000L
        private const val MAX_RETRIES = 8
        private const val RETRY_DELAY_EXPONENT = 1.4
    }
}
