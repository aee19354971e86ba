/*
 * Opens the matched dashboard URL in the internal browser.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

class DashboardUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        // Adds the localized admin dashboard title as the bkpr_title query parameter, after any
        // parameters the URL already has.
        val uri = url.buildUpon()
            .appendQueryParameter("bkpr_title", context.getString(R.string.title_admin_dashboard))
            .build()

        InternalBrowserActivity.IntentBuilder(context, uri).startActivity(context)
    }

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/dashboard",
            "/dashboard/*"
        )
    }
}
