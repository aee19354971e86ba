package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.ProcessedResult
import io.reactivex.Single

/**
 * Observable, read-only list of items. Implementations supply [count] and [get]; the [List]
 * behaviour (iteration, isEmpty, indexOf …) is built on those two.
 *
 * The updaters load the first page ([initialUpdater]) and the pages before ([prevUpdater]) and
 * after ([nextUpdater]) the loaded ones; the result tells whether more items exist.
 */
@Deprecated("Use MVI pattern instead")
abstract class ListData<T> : ObservableData(), List<T> {

    /**
     * Number of items currently available.
     */
    abstract val count: Int

    /**
     * The item at position, 0 until [count].
     */
    abstract override fun get(position: Int): T

    /**
     * False while the underlying data is still being loaded.
     */
    open fun isLoaded(): Boolean = true

    open var initialUpdater: (() -> Single<ProcessedResult>)? = null

    open var prevUpdater: (() -> Single<ProcessedResult>)? = null

    open var nextUpdater: (() -> Single<ProcessedResult>)? = null

    override val size: Int
        get() = count

    override fun isEmpty(): Boolean = count == 0

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun indexOf(element: T): Int {
        for (index in 0 until count) {
            if (get(index) == element) return index
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        for (index in count - 1 downTo 0) {
            if (get(index) == element) return index
        }
        return -1
    }

    override fun iterator(): Iterator<T> = listIterator(0)

    override fun listIterator(): ListIterator<T> = listIterator(0)

    /**
     * Reads through [get] on every step, so it sees the data as it is while iterating.
     */
    override fun listIterator(index: Int): ListIterator<T> = object : ListIterator<T> {
        private var nextIndex = index

        override fun hasNext(): Boolean = nextIndex < count

        override fun next(): T {
            if (!hasNext()) throw NoSuchElementException()
            return get(nextIndex++)
        }

        override fun hasPrevious(): Boolean = nextIndex > 0

        override fun previous(): T {
            if (!hasPrevious()) throw NoSuchElementException()
            return get(--nextIndex)
        }

        override fun nextIndex(): Int = nextIndex

        override fun previousIndex(): Int = nextIndex - 1
    }

    /**
     * A snapshot of the items in the range.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<T> = (fromIndex until toIndex).map { get(it) }
}
