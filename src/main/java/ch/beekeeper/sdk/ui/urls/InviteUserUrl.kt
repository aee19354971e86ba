package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.InviteUserActivity

/**
 * Opens the form to invite a new user.
 */
class InviteUserUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        InviteUserActivity.IntentBuilder(context).startActivity(context)
    }
}
