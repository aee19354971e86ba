/*
 * Sets the launcher icon badge count through ShortcutBadger. Any Throwable is caught and logged
 * instead of reaching the caller, and the class is open so it can be overridden.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.ui.dagger.UIScope
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger

@UIScope
open class LauncherNotificationBadgeManager @Inject constructor(
        private val context: Context
) {

    open fun updateBadge(count: Int) {
        try {
            ShortcutBadger.applyCount(context, count)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }
}
