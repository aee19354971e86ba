package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Receives the delete intent of a shown push notification (swiped away, or opened in the app) and
 * drops the stored notifications behind it, so they are not shown again with the next push.
 */
class PushNotificationDismissReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
        if (notificationId != 0) {
            pushNotificationHandler.removeNotifications { it.notificationId == notificationId }
        }
    }

    companion object {
        private const val EXTRA_NOTIFICATION_ID =
            "ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver.notificationId"

        /**
         * An explicit intent to this receiver for the notification shown under notificationId.
         */
        fun getDismissIntent(context: Context, notificationId: Int): Intent {
            return Intent(context, PushNotificationDismissReceiver::class.java)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
        }
    }
}
