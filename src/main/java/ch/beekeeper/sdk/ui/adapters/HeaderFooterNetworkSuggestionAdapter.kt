package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * A [NetworkSuggestionAdapter] whose list starts with a header row (e.g. the searching state) and
 * ends with a footer row (e.g. "search more"). The rows exist only while a query runs or has
 * results, so the dropdown stays empty for text that is not a query.
 */
abstract class HeaderFooterNetworkSuggestionAdapter<T>(
    context: Context
) : NetworkSuggestionAdapter<T>(context) {

    abstract val headerItem: T

    abstract val footerItem: T

    abstract fun getHeaderView(convertView: View?, parent: ViewGroup): View

    abstract fun getFooterView(convertView: View?, parent: ViewGroup): View

    /**
     * The row of the suggestion at [position]; [getItem] gives that suggestion.
     */
    abstract fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View

    private val hasRows: Boolean
        get() = isSearching || suggestions != null

    override fun getCount(): Int = if (hasRows) (suggestions?.size ?: 0) + 2 else 0

    override fun getItem(position: Int): T = when {
        isHeader(position) -> headerItem
        isFooter(position) -> footerItem
        else -> suggestions!![position - 1]
    }

    override fun getViewTypeCount(): Int = 3

    override fun getItemViewType(position: Int): Int = when {
        isHeader(position) -> VIEW_TYPE_HEADER
        isFooter(position) -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_ITEM
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = when {
        isHeader(position) -> getHeaderView(convertView, parent)
        isFooter(position) -> getFooterView(convertView, parent)
        else -> getItemView(position, convertView, parent)
    }

    private fun isHeader(position: Int) = position == 0

    private fun isFooter(position: Int) = position == count - 1

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_FOOTER = 2
    }
}
