/*
 * Drives paged loading. Subclasses supply the next offset, the data fetch, the hasMore test and an
 * optional result hook. Each fetchMore builds one chain: offset, then fetchData, then onResult,
 * then a state update. The state moves from INITIAL to HAS_MORE or END_REACHED. A fetching flag
 * makes calls return null while a chain is running.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

abstract class Paginator<DataType, OffsetType> {

    private var paginationState = PaginationState.INITIAL
    private var fetching = false

    /**
     * Returns null when the end is reached or a fetch is busy. Otherwise the Completable must be
     * subscribed to before the load runs.
     */
    fun fetchMore(): Completable? {
        return when (paginationState) {
            PaginationState.INITIAL -> fetch(true)
            PaginationState.HAS_MORE -> fetch(false)
            PaginationState.END_REACHED -> null
        }
    }

    private fun fetch(initial: Boolean): Completable? {
        if (fetching) {
            return null
        }
        fetching = true

        // The first page skips nextOffset and gets a null offset. The wrapper lets that null pass
        // through Rx, which rejects null values. The state changes only after onResult completes,
        // so an error leaves it as it was.
        return (if (initial) Maybe.empty<OffsetType>() else nextOffset())
            .map { OffsetWrapper(it) }
            .defaultIfEmpty(OffsetWrapper(null))
            .flatMapSingle { fetchData(it.offset) }
            .flatMap { data ->
                onResult(initial, data).toSingleDefault(data)
            }
            .doOnSuccess { data ->
                paginationState = if (hasMore(data)) {
                    PaginationState.HAS_MORE
                } else {
                    PaginationState.END_REACHED
                }
            }
            .ignoreElement()
            .doOnEvent { fetching = false }
            .doOnDispose { fetching = false }
    }

    protected abstract fun nextOffset(): Maybe<OffsetType>

    protected abstract fun fetchData(offset: OffsetType?): Single<DataType>

    protected open fun onResult(initial: Boolean, result: DataType): Completable = Completable.complete()

    protected abstract fun hasMore(result: DataType): Boolean

    /**
     * Allows further fetching after the end without going back to the first page.
     */
    fun resetHasMore() {
        if (paginationState == PaginationState.END_REACHED) {
            paginationState = PaginationState.HAS_MORE
        }
    }

    /**
     * The next fetchMore starts again from a null offset. The fetching flag is not touched.
     */
    fun reset() {
        paginationState = PaginationState.INITIAL
    }

    private enum class PaginationState {
        INITIAL, HAS_MORE, END_REACHED
    }

    data class OffsetWrapper<T>(val offset: T?)
}
