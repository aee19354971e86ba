/*
 * Creates one paginator lazily and reuses it, so each execute asks the same paginator to
 * fetchMore. Before the first execute, resetEndReached returns an already completed Completable
 * and reset does nothing.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable

abstract class BasePaginatorUseCase<T : Paginator<*, *>> : UseCase<Completable?>() {
    private var paginator: T? = null

    override fun buildUseCase(): Completable? {
        return getOrCreatePaginator().fetchMore()
    }

    fun resetEndReached() = paginator?.resetHasMore() ?: Completable.complete()

    fun reset() {
        paginator?.reset()
    }

    protected abstract fun createPaginator(): T

    /**
     * The first call caches the new paginator, and every later call returns that same one.
     */
    protected fun getOrCreatePaginator(): T {
        return paginator ?: createPaginator().also {
            paginator = it
        }
    }
}
