package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.os.Handler

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.restarter.Restartable

import io.reactivex.Completable

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.seconds

/**
 * Loads data when started and whenever the device comes back online, retrying failed loads.
 *
 * @property loadable Load action which should return a completable. Successful completion
 * is expected when there is no error or the error can be reported to the user already.
 */
class DataLoader(context: Context, private val loadable: (retry: Int) -> Completable) : Restartable {

    companion object {

        /**
         * With RETRY_MAX 5, loadable is called with retry values 0 through 5, six attempts in all,
         * each retry 6 seconds after the last failure.
         */
        private const val RETRY_MAX = 5

        private val DELAY_FAILURE = 6.seconds
    }

    private var loading = false
    private var running = false
    private var retryCount = 0

    private val handler = Handler()
    private val runnable = Runnable { tryLoading() }
    private val destroyer = Destroyer()

    @Inject lateinit var network: ConnectivityService

    init {
        provideUIComponent(context).inject(this)
    }

    override fun start() {
        running = true
        load()

        // Only transitions to connected trigger a reload. A reload is skipped if a load is still
        // in flight.
        network.connectivityChanges
            .subscribe {
                if (it) {
                    load()
                }
            }
            .ownedBy(destroyer)
    }

    override fun stop() {
        // Pending retries are cancelled and subscriptions disposed before running is cleared. A load
        // disposed here never completes, so it no longer counts as in flight for the next start.
        handler.removeCallbacks(runnable)
        destroyer.destroy()
        loading = false
        running = false
    }

    fun load() {
        // A load requested while one is in flight is dropped, not queued. A fresh load restarts
        // the retry count at 0.
        if (!loading && running) {
            loading = true
            retryCount = 0
            tryLoading()
        }
    }

    private fun tryLoading() {
        loadable(retryCount)
            .subscribe({
                loading = false
            }, { error ->
                // Failures arriving after stop() schedule nothing. A pending retry keeps the load in flight.
                if (running && shouldRetry(error) && retryCount < RETRY_MAX) {
                    retryLater(DELAY_FAILURE, RETRY_MAX)
                } else {
                    loading = false
                }
            }).ownedBy(destroyer)
    }

    private fun shouldRetry(error: Throwable): Boolean {
        // Every failure is retried except a service not-found error.
        return error !is BeekeeperServiceException || !error.isNotFoundError
    }

    private fun retryLater(time: TimeValue, count: Int) {
        // Removing first keeps at most one retry pending.
        handler.removeCallbacks(runnable)
        if (retryCount++ < count) {
            handler.postDelayed(runnable, time)
        }
    }
}
