package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * The privacy policy page, shown in the internal browser under its title unless the link brings
 * one.
 */
class PrivacyPolicyUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        val uri = if (url.getQueryParameter(UrlRepository.QUERY_PARAM_TITLE) == null) {
            url.buildUpon()
                .appendQueryParameter(UrlRepository.QUERY_PARAM_TITLE, context.getString(R.string.title_privacy_policy))
                .build()
        } else {
            url
        }
        InternalBrowserActivity.IntentBuilder(context, uri).startActivity(context)
    }
}
