package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * Shows the Notifications tab.
 */
class NotificationsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        performer.switchTab<BaseFragment>(TAB_ID)
    }

    /**
     * Without a performer to switch tabs, the home screen is restarted with this url.
     */
    override fun execute(context: Context) {
        ActivityStackUtil.restartAppWithUrl(context, url)
    }

    companion object {
        private const val TAB_ID = "Notifications"
    }
}
