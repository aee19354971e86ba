/*
 * Decides, through shouldUpdate, whether an update is due. It then signals that by emitting Unit
 * once the network is connected.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.network.ConnectivityMonitor
import io.reactivex.Maybe
import io.reactivex.Single

abstract class UpdateIfNeededUseCase<in T>(private val network: ConnectivityMonitor) : ParamsUseCase<T, Maybe<Unit>>() {

    protected abstract fun shouldUpdate(params: T): Single<Boolean>

    /**
     * When an update is due and the network is connected, it emits Unit at once. When offline, it
     * waits for the first true connectivity change. When no update is due, it completes empty.
     * Errors from shouldUpdate pass through.
     */
    override fun buildUseCase(params: T): Maybe<Unit> {
        return shouldUpdate(params).flatMapMaybe { shouldUpdate ->
            when {
                shouldUpdate -> when {
                    network.isConnected() -> Maybe.just(Unit)
                    else -> network.connectivityChanges.filter { it }
                        .map { Unit }
                        .firstElement()
                }
                else -> Maybe.empty()
            }
        }
    }
}
