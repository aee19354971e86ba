/*
 * Routes profile links to the profile screen, passing the placeholder text on unparsed, so it may
 * be a username or a user id.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.ProfileActivity

/**
 * Opens the profile of a user, given by username or user id.
 */
class ProfileUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val profileNameOrUserId get() = result.getMatchedString(PARAM_PROFILE)

    /**
     * An empty value makes UrlDecider open the link as a web page instead.
     */
    override fun isValid() = profileNameOrUserId.isNotEmpty()

    override fun execute(context: Context) {
        ProfileActivity.IntentBuilder(context, profileNameOrUserId).startActivity(context)
    }

    companion object {
        private const val PARAM_PROFILE = "profile"

        /**
         * There is no digit constraint, so /profile/42 and /profile/somename both match.
         */
        val PATH_EXPRESSIONS = setOf(
            "/profiles/<$PARAM_PROFILE>",
            "/profile/<$PARAM_PROFILE>"
        )
    }
}
