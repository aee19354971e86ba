/*
 * Shows the tenant's notification settings web page inside an in-app browser fragment hosted by
 * this activity. The page address is built from the current credentials' domain the first time
 * buildFragment reads it. A page-view analytics event is sent on a fresh start but not when the
 * activity is recreated.
 */
package ch.beekeeper.sdk.ui.domains.settings

import android.content.Context
import android.net.Uri
import android.os.Bundle
import ch.beekeeper.sdk.core.analytics.domains.trackNotificationSettingsPageViewed
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment

internal class NotificationSettingsActivity : BaseFragmentActivity<InternalBrowserFragment>() {

    /**
     * The lazy delegate defers reading credentials until the fragment is first built, then reuses
     * the same Uri.
     */
    private val uri: Uri by lazy { buildNotificationSettingsUri() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreation, for example after rotation, would otherwise count a second page view for one
        // visit.
        if (!isRecreated) {
            analytics.trackNotificationSettingsPageViewed()
        }
    }

    override fun buildFragment(): InternalBrowserFragment =
        InternalBrowserFragment.Builder(uri)
            .title(getString(R.string.title_notification_settings_screen)).build()

    /**
     * The tenant's legacy notification settings page, with the web navigation bar hidden because
     * this screen has its own toolbar.
     */
    private fun buildNotificationSettingsUri(): Uri =
        BeekeeperUrls.getBaseUrl(credentials.domainName).buildUpon()
            .path(PATH_NOTIFICATION_SETTINGS_LEGACY)
            .appendQueryParameter(QUERY_PARAM_HIDE_NAV_BAR, true.toString())
            .build()

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, NotificationSettingsActivity::class.java)

    companion object {
        private const val PATH_NOTIFICATION_SETTINGS_LEGACY = "/mobile/settings/notifications"
        private const val QUERY_PARAM_HIDE_NAV_BAR = "nav_bar_hidden"
    }
}
