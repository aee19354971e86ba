/*
 * Routes incoming push payloads and keeps unread counts in sync across the app. A payload whose
 * URI is the clear-realm command wipes the local Realm files, and any other payload that carries a
 * message goes to PushNotificationHandler. When the counts change, the launcher badge, the posted
 * notifications and the stored status record are all updated. Dependencies are field-injected
 * during construction, so they are ready before any public method runs.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.domains.status.StatusQueries
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class PushNotificationPayloadHandler(private val context: Context) {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var launcherNotificationBadgeManager: LauncherNotificationBadgeManager

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var realmTransactionHandler: RealmTransactionHandler

    init {
        // Injection runs inside init, which sets the lateinit fields before the caller can use the
        // object; reading one beforehand would throw UninitializedPropertyAccessException.
        context.provideUIComponent().inject(this)
    }

    fun handlePushNotification(notification: PushNotificationDTO) {
        try {
            val uri = notification.uri

            // The clear-realm check comes before the message check, so such a payload is never
            // shown, even when it also has message text.
            if (uri != null && BeekeeperUrls.isClearRealmUri(uri)) {
                clearRealm()
                return
            }

            // Payloads without message text, such as data-only pushes, are dropped without any
            // notification.
            if (notification.message == null) return

            pushNotificationHandler.addNotification(notification)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }

    private fun clearRealm() {
        RealmFileManager(context).discardRealmFiles()
    }

    fun handleNotificationCounts(streamNotifications: Int, conversationNotifications: Int) {
        // The badge shows the combined total: 3 stream plus 2 conversation notifications gives a
        // badge of 5.
        launcherNotificationBadgeManager.updateBadge(streamNotifications + conversationNotifications)

        clearNotificationsIfNecessary(streamNotifications, conversationNotifications)

        // The write happens only if a status record already exists; findFirst() returning null
        // leaves the database unchanged.
        realmTransactionHandler.commit { realm ->
            StatusQueries.getStatus(realm).findFirst()?.apply {
                notifications = streamNotifications
                unreadMessages = conversationNotifications
            }
        }
        .subscribe({}, this::logException)
    }

    /**
     * Only a count of exactly zero clears its category; any non-zero count leaves the posted
     * notifications as they are.
     */
    private fun clearNotificationsIfNecessary(streamNotifications: Int, conversationNotifications: Int) {
        try {
            if (streamNotifications == 0)
                pushNotificationHandler.removeNotifications(PushNotificationCategory.STREAMS)
            if (conversationNotifications == 0)
                pushNotificationHandler.removeNotifications(PushNotificationCategory.CONVERSATIONS)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }

}
