/*
 * Routes the user directory link to its screen; nothing from the matched url is passed on.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.UserDirectoryActivity

/**
 * Opens the user directory.
 */
class ProfilesUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        UserDirectoryActivity.IntentBuilder(context).startActivity(context)
    }
}
