/*
 * Opens the help and support screen; nothing from the matched url is passed on.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.SupportActivity

/**
 * Opens help and support.
 */
class SupportUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        SupportActivity.IntentBuilder(context).startActivity(context)
    }
}
