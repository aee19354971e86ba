/*
 * Runs buildUseCase with no params and returns its result.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

abstract class UseCase<out T> {
    protected abstract fun buildUseCase(): T

    open fun execute(): T = buildUseCase()
}
