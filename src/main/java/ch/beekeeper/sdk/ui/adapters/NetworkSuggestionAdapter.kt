package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.os.Handler
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

@Suppress("LeakingThis")
/**
 * The base class to provide a [android.widget.Filter] that takes network calls to get the result
 * [T] in a background thread.
 */
abstract class NetworkSuggestionAdapter<T>(
    protected val context: Context
) : BaseAdapter(), Filterable {

    /**
     * Bound to the main looper so posted work runs on the UI thread.
     */
    private val handler = Handler(context.mainLooper)
    internal var isSearching = false
    internal var suggestions: List<T>? = null

    private val filterObject by lazy {
        object : Filter() {

            private var newSuggestions: List<T>? = null

            /**
             * Runs on the Filter's worker thread, so the searching flag is posted rather than set
             * directly.
             */
            override fun performFiltering(text: CharSequence?): FilterResults {
                notifyChanged(true)
                return FilterResults().apply {
                    // Null text or a rejected query gives empty results and clears the suggestions
                    // on publish.
                    if (text != null && enableFilter(text)) {
                        newSuggestions = fetchSuggestions(getQueryString(text))
                        values = newSuggestions
                        count = newSuggestions!!.size
                    } else {
                        newSuggestions = null
                        values = null
                        count = 0
                    }
                }
            }

            override fun publishResults(text: CharSequence?, results: FilterResults) {
                // Reads the field stored in performFiltering rather than results.values.
                suggestions = newSuggestions
                notifyChanged(false)
            }

            /**
             * A null suggestion string is shown as an empty string.
             */
            override fun convertResultToString(resultValue: Any): String {
                @Suppress("UNCHECKED_CAST")
                return getSuggestionString(resultValue as T) ?: ""
            }
        }
    }

    override fun getCount() = suggestions?.size ?: 0

    /**
     * Throws while suggestions is null; getCount is then 0, so no valid position reaches this.
     */
    override fun getItem(position: Int) = suggestions!![position]

    override fun getItemId(position: Int) = 0L

    override fun getFilter() = filterObject

    /**
     * Build the query string that will be pass to the server.
     */
    protected open fun getQueryString(text: CharSequence) = text.toString()

    /**
     * Subclass can overrides this method to expose a criterion to start the filtering, for example
     * [String.length] is greater than x.
     */
    protected open fun enableFilter(text: CharSequence) = true

    /**
     * Network call to fetch suggestions from the server.
     */
    protected abstract fun fetchSuggestions(query: String): List<T>

    /**
     * Transforms an item to a string for the dropdown list and the autocomplete textview.
     */
    protected abstract fun getSuggestionString(item: T): String?

    /**
     * Posts the new searching state and a data set change notification to the main thread,
     * since this may be called from the filtering background thread.
     */
    internal fun notifyChanged(newSearching: Boolean) {
        // Both updates go in one runnable so the flag and the refresh reach the UI together.
        handler.post {
            isSearching = newSearching
            notifyDataSetChanged()
        }
    }
}
