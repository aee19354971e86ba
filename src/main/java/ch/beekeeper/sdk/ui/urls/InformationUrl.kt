package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.InformationActivity

/**
 * Opens the app information (version, terms, privacy policies).
 */
class InformationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        InformationActivity.IntentBuilder(context).startActivity(context)
    }
}
