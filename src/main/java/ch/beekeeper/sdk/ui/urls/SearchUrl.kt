package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * The tenant's search page (query and scope in the query string), shown in the internal browser.
 */
class SearchUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        InternalBrowserActivity.IntentBuilder(context, url).startActivity(context)
    }

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/search"
        )
    }
}
