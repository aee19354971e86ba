/*
 * Runs buildUseCase with the given params and returns its result.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

abstract class ParamsUseCase<in Params, out T> {
    protected abstract fun buildUseCase(params: Params): T

    open fun execute(params: Params): T = buildUseCase(params)
}
