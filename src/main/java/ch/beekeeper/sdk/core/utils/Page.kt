package ch.beekeeper.sdk.core.utils

import kotlin.collections.AbstractList

/**
 * A data page with some metadata.
 * @property[data] The actual contents of the page.
 * @property[hasMore] Optional indicator for the existence of more data. `null` means this is unknown,
 * which means that you have to call the data API once more to find out.
 */
class Page<T>(
    val data: List<T>,
    val hasMore: Boolean? = null
) : AbstractList<T>() {
    /**
     * List access delegates to data, so a Page works as a List while still carrying hasMore.
     */
    override val size: Int
        get() = data.size

    override fun get(index: Int): T = data.get(index)
}
