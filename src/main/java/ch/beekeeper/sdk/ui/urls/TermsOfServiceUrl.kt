package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * The tenant's page with the terms of service, shown in the internal browser.
 */
class TermsOfServiceUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        InternalBrowserActivity.IntentBuilder(context, url).startActivity(context)
    }
}
