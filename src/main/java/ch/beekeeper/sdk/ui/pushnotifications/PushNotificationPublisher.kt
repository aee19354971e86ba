/*
 * Builds and posts Android notifications for one notification ID in a category, along with the
 * category's group summary. publish filters the category's list down to entries with that ID, then
 * takes the title, text, style and icon from PushNotificationHelper. Most of these are based on
 * the last entry. It posts the child notification and then the summary. The person cache and app
 * icon are created once per publisher and reused on every call.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.convertToBitmap
import javax.inject.Inject

open class PushNotificationPublisher @Inject constructor(private val context: Context, private val credentials: BeekeeperCredentials, private val beekeeperColors: BeekeeperColors) {

    private val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * One cache is kept for the publisher's lifetime and passed into every messaging-style build,
     * so repeated publishes share it.
     */
    private val personCache = PersonCache()
    /**
     * This is computed once at construction and may be null, in which case notifications get no
     * large-icon fallback.
     */
    private val appIcon = AppUtil.getAppIcon(context)?.convertToBitmap()

    /**
     * With entries whose IDs are 7, 7 and 9 and notificationId 7, two entries are shown, the count
     * is 2, and the title and time come from the second one. ID 9 matters here only through the
     * empty-list check.
     */
    open fun publish(category: PushNotificationCategory, allCategoryNotifications: List<PushNotificationDTO>, notificationId: Int, shouldAlert: Boolean) {
        val notificationsToPublish = allCategoryNotifications.filter {
            it.notificationId == notificationId
        }

        // on Android 7+, cancel the summary notification when the category has no notifications left
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && allCategoryNotifications.isEmpty()) {
            category.summaryNotificationId?.let { notificationManager.cancel(it) }
        }

        val lastNotificationToPublish = notificationsToPublish.lastOrNull()
        // No entries for this ID means its content is gone, so the posted notification is
        // cancelled; this is how removals reach the screen.
        if (lastNotificationToPublish == null) {
            notificationManager.cancel(notificationId)
            return
        }

        val numberOfNotificationsToPublish = notificationsToPublish.size

        val title = PushNotificationHelper.findTitle(context, lastNotificationToPublish, numberOfNotificationsToPublish)
        // A null message stops here and leaves any notification already posted under this ID
        // unchanged.
        val message = PushNotificationHelper.findMessage(context, lastNotificationToPublish, numberOfNotificationsToPublish) ?: return
        val trackingType = lastNotificationToPublish.trackingType
        val intent = Intent(context, HomeActivity::class.java)
            .setData(PushNotificationHelper.findUriForNotifications(notificationsToPublish))
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.notificationId", notificationId)
            .putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType", trackingType)
            .putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp", true)

        // Using notificationId as the request code gives each ID its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // A group conversation is assumed whenever the last entry has a sender; a null style
        // aborts without posting.
        val notificationStyle = getNotificationStyle(category, notificationsToPublish, isGroupConversation = lastNotificationToPublish.sender != null) ?: return

        val loadIcon = getLargeIcon(notificationsToPublish)

        // setOnlyAlertOnce(!shouldAlert) means that when shouldAlert is false, re-posting an
        // existing ID updates it silently.
        val notificationBuilder = NotificationCompat.Builder(context, category.notificationChannel)
            .setStyle(notificationStyle)
            .setAutoCancel(true)
            .setWhen(lastNotificationToPublish.created.time)
            .setShowWhen(true)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(getDismissIntent(notificationId))
            .setContentTitle(title)
            .setContentText(message)
            .setTicker(message)
            .setColor(beekeeperColors.link)
            .setNumber(numberOfNotificationsToPublish)
            .setSmallIcon(R.drawable.beekeeper_ic_notification_small)
            .setLargeIcon(loadIcon)
            .setLights(beekeeperColors.link, 500, 2000)
            .setOnlyAlertOnce(shouldAlert.not())
            .setCategory(category.androidNotificationCategory)
            .setGroup(category.key)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On the child this call is guarded for API 24+, while the summary sets the same
            // behaviour through NotificationCompat without a guard.
            notificationBuilder.setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN)
        }

        val notification: Notification = notificationBuilder.build()

        notificationManager.notify(notificationId, notification)

        // notification summary for grouping
        val summaryNotificationId = category.summaryNotificationId
        // Categories without a summary ID post no summary; otherwise the summary is posted again
        // on every successful publish, pointing at the last entry's group URI.
        if (summaryNotificationId != null) {
            val summaryNotificationIntent = Intent(context, HomeActivity::class.java)
                    .setData(lastNotificationToPublish.groupUri)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val summaryNotificationPendingIntent = PendingIntent.getActivity(context, summaryNotificationId, summaryNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val summaryNotification = NotificationCompat.Builder(context, category.notificationChannel)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.beekeeper_ic_notification_small)
                .setStyle(NotificationCompat.InboxStyle().setSummaryText(context.getString(category.summaryTitleResId)))
                .setLargeIcon(appIcon)
                .setColor(beekeeperColors.link)
                .setContentIntent(summaryNotificationPendingIntent)
                .setLights(beekeeperColors.link, 500, 2000)
                .setCategory(category.androidNotificationCategory)
                .setGroup(category.key)
                .setGroupSummary(true)
                // alert only for the children notifications
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .build()
            notificationManager.notify(summaryNotificationId, summaryNotification)
        }
    }

    /**
     * Messaging-style categories ignore the entry count; otherwise a single entry gets the
     * single-notification style, and two or more get the multi-line style.
     */
    private fun getNotificationStyle(category: PushNotificationCategory, notifications: List<PushNotificationDTO>, isGroupConversation: Boolean): NotificationCompat.Style? {
        return if (category.usesMessagingStyle)
            PushNotificationHelper.getMessagingStyle(context, credentials, notifications, personCache, isGroupConversation)
        else
            if (notifications.size == 1)
                PushNotificationHelper.getStyleForSingleNotification(context, credentials, notifications.first())
            else
                PushNotificationHelper.getStyleForMultiLineNotification(context, notifications)
    }

    // if an avatar is found for the notifications it is displayed (single avatar is loaded for multiple notifications)
    private fun getLargeIcon(notifications: List<PushNotificationDTO>): Bitmap? =
        PushNotificationHelper.findAvatarUriForNotifications(notifications)
            ?.let { avatarUrl -> PushNotificationHelper.fetchLargeIcon(context, credentials, avatarUrl) }
            ?: appIcon // if the avatar could not be fetched for some reason, fall back to the app icon

    /**
     * The user clearing the notification sends this broadcast, which carries notificationId and
     * uses it as the request code, so each ID has its own dismiss intent.
     */
    private fun getDismissIntent(notificationId: Int): PendingIntent {
        val intent = PushNotificationDismissReceiver.getDismissIntent(context, notificationId)
        return PendingIntent.getBroadcast(context.applicationContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

}
