/*
 * Adapts UpdateIfNeededUseCase to Unit params, so subclasses implement a shouldUpdate with no
 * arguments and callers use execute().
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.network.ConnectivityMonitor
import io.reactivex.Single

abstract class UpdateIfNeededNoParamsUseCase(network: ConnectivityMonitor) : UpdateIfNeededUseCase<Unit>(network) {
    override fun shouldUpdate(params: Unit) = shouldUpdate()

    protected abstract fun shouldUpdate(): Single<Boolean>

    fun execute() = execute(Unit)

}
