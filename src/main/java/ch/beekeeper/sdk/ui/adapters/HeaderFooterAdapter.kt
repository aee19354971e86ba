/*
 * Puts an optional header view at position 0 and an optional footer after the last item in a
 * RecyclerView adapter, while subclasses work only with item indexes. When a header exists,
 * adapter positions are shifted by one. View types and ids are offset so that headers, footers and
 * items never collide. Header and footer views are moved into FrameLayout holders when those
 * holders are created and bound.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

abstract class HeaderFooterAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting it notifies at position 0, and assigning the same view again does nothing because
     * old and new are compared first.
     */
    var headerView: View? = null
        set(view) {
            val oldHeader = field
            field = view
            notifyItemChange(oldHeader, view, 0)
        }
    var footerView: View? = null
        set(view) {
            val oldFooter = field
            field = view
            // The position is computed after the field is updated, as getCount plus one when a
            // header exists; with 5 items and a header, the footer is at 6.
            notifyItemChange(oldFooter, view, getPositionForIndex(getCount()))
        }
    protected open val usesFineGrainedInsertionNotify: Boolean = false

    /**
     * With fine-grained notifications on, adding a view maps to an insert, clearing it maps to a
     * remove, and swapping one view for another maps to a change; otherwise the whole data set is
     * refreshed.
     */
    private fun notifyItemChange(oldValue: View?, newValue: View?, position: Int) {
        if (newValue != oldValue) {
            if (!usesFineGrainedInsertionNotify) {
                notifyDataSetChanged()
            } else if (oldValue == null && newValue != null) {
                notifyItemInserted(position)
            } else if (oldValue != null && newValue == null) {
                notifyItemRemoved(position)
            } else {
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header and footer holders require non-null views; the header type is only returned
            // while headerView is set.
            TYPE_HEADER -> HeaderViewHolder(parent.context.createHeaderFooterRootView(), headerView!!)
            TYPE_FOOTER -> FooterViewHolder(parent.context.createHeaderFooterRootView(), footerView!!)
            else -> getItemViewHolder(parent, viewType - TYPE_ITEM)
        }
    }

    private fun Context.createHeaderFooterRootView(): FrameLayout {
        return FrameLayout(this).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun hasHeader() = headerView != null

    /**
     * Item holders receive the index without the header offset, so position 1 becomes item 0 when
     * a header exists.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.updateContentView(headerView!!)
            is FooterViewHolder -> holder.updateContentView(footerView!!)
            else -> onBindItemViewHolder(holder, if (hasHeader()) position - 1 else position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is HeaderViewHolder, is FooterViewHolder -> {}
            else -> onItemViewRecycled(holder)
        }
    }

    /**
     * By default, holders implementing ClearableViewHolder are cleared; header and footer holders
     * never reach this because onViewRecycled skips them.
     */
    protected open fun onItemViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ClearableViewHolder)?.clear()
    }

    protected abstract fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    protected abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    protected abstract fun getCount(): Int
    protected abstract fun getItemAt(position: Int): T?

    override fun getItemCount(): Int {
        return getCount() + (if (hasHeader()) 1 else 0) + (if (hasFooter()) 1 else 0)
    }

    /**
     * Subclass view types are shifted by TYPE_ITEM, and onCreateViewHolder subtracts it again, so
     * subclass type 0 becomes 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeader(position) -> TYPE_HEADER
            isFooter(position) -> TYPE_FOOTER
            else -> getItemItemViewType(getPositionWithoutHeader(position)) + TYPE_ITEM
        }
    }

    /**
     * With a header, a footer and 3 items, positions 0 and 4 give null and position 1 gives item
     * 0.
     */
    fun getItem(position: Int): T? {
        val pos = if (hasHeader()) {
            if (position > 0) position - 1 else return null
        } else {
            position
        }
        return if (hasFooter() && pos == getCount()) {
            null
        } else {
            getItemAt(pos)
        }
    }

    protected open fun getItemItemViewType(position: Int): Int = 0

    override fun getItemId(position: Int): Long {
        // Item ids are shifted so they never collide with the header and footer ids
        return when {
            isHeader(position) -> ITEM_ID_HEADER
            isFooter(position) -> ITEM_ID_FOOTER
            else -> getItemIdAt(getPositionWithoutHeader(position)) + ITEM_ID_MAX
        }
    }

    protected open fun getItemIdAt(position: Int): Long {
        return RecyclerView.NO_ID
    }

    protected fun getPositionForIndex(index: Int): Int {
        return index + if (hasHeader()) 1 else 0
    }

    protected fun getPositionWithoutHeader(position: Int): Int {
        return position - if (hasHeader()) 1 else 0
    }

    private fun isHeader(position: Int) = position == 0 && hasHeader()

    private fun isFooter(position: Int) = hasFooter() && position == getCount() + if (hasHeader()) 1 else 0

    private fun hasFooter() = footerView != null

    class HeaderViewHolder(view: ViewGroup, contentView: View) : HeaderFooterViewHolder(view, contentView)

    class FooterViewHolder(view: ViewGroup, contentView: View) : HeaderFooterViewHolder(view, contentView)

    /**
     * Holds a fixed root FrameLayout and moves the current header or footer view into it, first
     * detaching that view from any other parent, since a view can have only one parent.
     */
    abstract class HeaderFooterViewHolder(
        private val rootView: ViewGroup,
        private var contentView: View,
    ) : RecyclerView.ViewHolder(rootView) {

        init {
            val currentParent = this.contentView.parent as? ViewGroup

            if (currentParent != rootView) {
                currentParent?.removeView(this.contentView)
                rootView.addView(this.contentView)
            }
        }

        fun updateContentView(view: View) {
            contentView = view
            rootView.removeAllViews()
            val currentParent = view.parent as? ViewGroup
            currentParent?.removeView(view)
            rootView.addView(view)
        }

    }

    /**
     * Header and footer ids are below ITEM_ID_MAX, the offset added to every item id.
     */
    companion object {
        private const val ITEM_ID_HEADER = 1L
        private const val ITEM_ID_FOOTER = 2L
        const val ITEM_ID_MAX = 3L

        private const val TYPE_HEADER = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_ITEM = 2
    }

}
