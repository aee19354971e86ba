/*
 * Wraps mention suggestions between a header sentinel and a footer sentinel. The header shows a
 * progress bar while a search runs, and a no-results note once it ends empty. Picking the header
 * yields no text, and picking the footer yields OPTION_SEARCH. Every other item is turned into
 * text by the subclass's serializeToSuggestionString. Views are reused through convertView when
 * the list hands one back.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ch.beekeeper.sdk.core.model.Suggestion
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

abstract class BaseMentionSuggestionAdapter(
        context: Context,
        protected val glide: RequestManager
) : HeaderFooterNetworkSuggestionAdapter<Suggestion>(context) {

    /**
     * Sentinels are matched by identity (===) in getSuggestionString, so a real Suggestion that is
     * equal in value is never taken for the header or footer.
     */
    private val headerSuggestion = Suggestion()
    private val footerSuggestion = Suggestion()

    override val headerItem: Suggestion
        get() = headerSuggestion

    override val footerItem: Suggestion
        get() = footerSuggestion

    init {
        context.provideUIComponent().inject(this)
    }

    override fun getSuggestionString(item: Suggestion): String? {
        return when {
            // Null means choosing the header inserts nothing.
            item === headerSuggestion -> null
            item === footerSuggestion -> OPTION_SEARCH
            else -> serializeToSuggestionString(item)
        }
    }

    /**
     * Called for every item except the two sentinels.
     */
    abstract fun serializeToSuggestionString(suggestion: Suggestion): String

    override fun getHeaderView(convertView: View?, parent: ViewGroup): View {
        val header = convertView ?: LayoutInflater.from(context).inflate(R.layout.user_suggestion_header_item, parent, false)
        val suggestionSearching: ThemedSmoothProgressBar = header.findViewById(R.id.suggestion_searching)
        if (isSearching) {
            suggestionSearching.progressiveStart()
        } else {
            suggestionSearching.progressiveStop()
        }
        val suggestionNoResults = header.findViewById<View>(R.id.suggestion_no_results)
        // The Elvis binds tighter than &&. For example, with isSearching false and suggestions
        // null the note shows, with an empty list it shows, and while searching it is always
        // hidden.
        suggestionNoResults?.setVisible(!isSearching && suggestions?.isEmpty() ?: true)
        return header
    }

    override fun getFooterView(convertView: View?, parent: ViewGroup): View {
        // The apply block runs only on fresh inflation, so the black search-icon tint is set once
        // and recycled footers keep it.
        val footer = convertView ?: LayoutInflater.from(context).inflate(R.layout.user_suggestion_footer_item, parent, false).apply {
            val icon = findViewById<ImageView>(R.id.search_icon)
            icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        }
        return footer
    }

    companion object {
        const val OPTION_SEARCH = "search"
    }
}
