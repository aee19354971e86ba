package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.xmpp.ReconnectionUtil
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Waits for connectivity, delayed by a backoff based on the number of attempts so far.
 */
class WaitForNetworkWithBackoffUseCase @Inject constructor(private val connectivityService: ConnectivityService) : CompletableUseCase() {

    private var attempts = 0

    /**
     * The old count is passed, so the first build uses getDelay(0). The count rises on every build
     * until resetAttempts.
     */
    override fun buildUseCase(): Completable =
        connectivityService
            .waitUntilConnected()
            .delay(ReconnectionUtil.getDelay(attempts++))

    fun resetAttempts() {
        attempts = 0
    }
}
