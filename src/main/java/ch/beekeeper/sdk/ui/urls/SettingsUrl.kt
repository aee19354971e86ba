/*
 * Routes settings links, choosing the notification settings page or the general settings screen
 * from the path.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity

/**
 * Opens the settings, or straight their notification settings page.
 */
class SettingsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    /**
     * Reads a path segment rather than a placeholder. For /settings/notifications, segment 1 is
     * notifications. For /settings, getOrNull(1) gives null, so this is false.
     */
    val isNotificationSettings get() = url.pathSegments.getOrNull(1) == PATH_NOTIFICATIONS

    override fun execute(context: Context) {
        if (isNotificationSettings) {
            NotificationSettingsActivity.IntentBuilder(context).startActivity(context)
        } else {
            SettingsActivity.IntentBuilder(context).startActivity(context)
        }
    }

    companion object {
        private const val PATH_NOTIFICATIONS = "notifications"

        val PATH_EXPRESSIONS = setOf(
            "/settings",
            "/settings/$PATH_NOTIFICATIONS"
        )
    }
}
