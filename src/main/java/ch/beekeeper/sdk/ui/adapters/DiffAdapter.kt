/*
 * Adds asynchronous list diffing to HeaderFooterAdapter. Assigning items submits the list to an
 * AsyncListDiffer. The differ's changes become RecyclerView range notifications, with each list
 * index first passed through getPositionForIndex. Subclasses define item identity and content
 * equality for the diff, and registered listeners hear when rows arrive at or move to the start.
 */
package ch.beekeeper.sdk.ui.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

abstract class DiffAdapter<T> : HeaderFooterAdapter<T>() {

    fun interface OnItemInsertedAtStartListener {
        fun onItemInserted()
    }

    private val onItemsInsertedAtStartListeners = mutableListOf<OnItemInsertedAtStartListener>()

    /**
     * Count and items come from the differ's list, not from items, so they can trail a new
     * assignment until the background diff finishes.
     */
    override fun getCount(): Int = differ.currentList.size

    override fun getItemAt(position: Int): T = differ.currentList[position]

    var items: List<T>? = null
        set(value) {
            field = value
            differ.submitList(value)
        }

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * Defaults to equals, so rows that are the same item but compare unequal get a change
     * notification.
     */
    protected open fun areItemContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    fun addOnItemInsertedAtStartListener(listener: OnItemInsertedAtStartListener) {
        onItemsInsertedAtStartListeners.add(listener)
    }

    fun removeOnItemInsertedAtStartListener(listener: OnItemInsertedAtStartListener) {
        onItemsInsertedAtStartListeners.remove(listener)
    }

    private fun onItemsInsertedAtStart() {
        onItemsInsertedAtStartListeners.forEach { it.onItemInserted() }
    }

    private val differ = AsyncListDiffer(
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(getPositionForIndex(position), count)
                // Only an insert at index 0 that leaves existing rows behind it notifies
                // listeners. For example, filling an empty list with 5 rows gives count 5, which
                // is not below the list size of 5.
                if (position == 0 && count < this@DiffAdapter.getCount()) {
                    onItemsInsertedAtStart()
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(getPositionForIndex(position), count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(getPositionForIndex(fromPosition), getPositionForIndex(toPosition))
                // Moving a row to index 0 is reported to listeners the same way as a new item at
                // the start.
                if (toPosition == 0) {
                    onItemsInsertedAtStart()
                }
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                notifyItemRangeChanged(getPositionForIndex(position), count, payload)
            }
        },
        AsyncDifferConfig.Builder(
            object : DiffUtil.ItemCallback<T>() {
                override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
                    this@DiffAdapter.areItemsTheSame(oldItem, newItem)

                override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
                    this@DiffAdapter.areItemContentsTheSame(oldItem, newItem)
            }
        ).build()
    )
}
