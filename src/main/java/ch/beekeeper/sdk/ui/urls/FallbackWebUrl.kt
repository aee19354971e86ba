package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * A tenant url that no route matched: the tenant's web page, shown in the internal browser.
 */
class FallbackWebUrl(val url: Uri) : MatchedUrl() {

    override fun execute(context: Context) {
        InternalBrowserActivity.IntentBuilder(context, url).startActivity(context)
    }
}
