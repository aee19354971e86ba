/*
 * Maps a push notification's category key to its notification settings: the channel, a fixed
 * notification id, a summary id, title and plural resources, and style flags. Ids depend on the
 * Android version: before Nougat, STREAMS, ZENDESK and OTHER each use a fixed negative id and no
 * category has a summary id; from Nougat on, none has a fixed id and all four have summary ids.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Notification
import android.os.Build
import ch.beekeeper.sdk.ui.R

enum class PushNotificationCategory(val key: String) {
    STREAMS("streams") {
        override val notificationChannel get() = PushNotificationChannels.CHANNEL_ID_STREAMS
        // Before Nougat all STREAMS notifications share the id -2; from Nougat the id is null.
        override val notificationId get() = getValueIfSDKIsAtLeastNougat(null, NOTIFICATION_ID_STREAMS_FOR_OLDER_THAN_NOUGAT)
        override val summaryNotificationId get() = getValueIfSDKIsAtLeastNougat(SUMMARY_NOTIFICATION_ID_STEAMS_FOR_AT_LEAST_NOUGAT, null)
        override val summaryTitleResId get() = R.string.push_notifications_summary_name_streams
    },
    CONVERSATIONS("conversations") {
        override val notificationChannel get() = PushNotificationChannels.CHANNEL_ID_CONVERSATIONS
        // No fixed id on any Android version.
        override val notificationId: Int? get() = null
        override val quantityStringRes get() = R.plurals.title_new_messages
        override val summaryNotificationId get() = getValueIfSDKIsAtLeastNougat(SUMMARY_NOTIFICATION_ID_CONVERSATIONS_FOR_AT_LEAST_NOUGAT, null)
        override val summaryTitleResId get() = R.string.push_notifications_summary_name_conversations
        override val androidNotificationCategory get() = Notification.CATEGORY_MESSAGE
        override val usesMessagingStyle: Boolean get() = true
        // Unlike the default, this is true on every Android version.
        override val mergeNotificationWithTheSameUri: Boolean get() = true
    },
    ZENDESK("zendesk") {
        override val notificationChannel get() = PushNotificationChannels.CHANNEL_ID_OTHER
        override val quantityStringRes get() = R.plurals.title_new_zendesk_response
        override val notificationId get() = getValueIfSDKIsAtLeastNougat(null, NOTIFICATION_ID_ZENDESK_FOR_OLDER_THAN_NOUGAT)
    },
    OTHER("other") {
        override val notificationChannel get() = PushNotificationChannels.CHANNEL_ID_OTHER
        override val notificationId get() = getValueIfSDKIsAtLeastNougat(null, NOTIFICATION_ID_OTHER_FOR_OLDER_THAN_NOUGAT)
    };

    abstract val notificationChannel: String
    abstract val notificationId: Int?

    open val usesMessagingStyle: Boolean get() = false

    /**
     * By default, merging by Uri is on only before Nougat.
     */
    open val mergeNotificationWithTheSameUri: Boolean get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.N

    /**
     * ZENDESK and OTHER both use this default, so from Nougat on they share the summary id -102.
     */
    open val summaryNotificationId: Int? get() = getValueIfSDKIsAtLeastNougat(SUMMARY_NOTIFICATION_ID_OTHER_FOR_AT_LEAST_NOUGAT, null)
    open val summaryTitleResId get() = R.string.push_notifications_summary_name_other

    open val quantityStringRes get() = R.plurals.title_new_notification

    open val androidNotificationCategory: String get() = Notification.CATEGORY_SOCIAL

    /**
     * Returns value from Nougat (API 24) on and fallback below it; for example, (null, -2) gives
     * -2 on API 23 and null on API 24.
     */
    protected fun <T> getValueIfSDKIsAtLeastNougat(value: T, fallback: T): T {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fallback
        } else {
            value
        }
    }

    companion object {
        /**
         * Exact, case-sensitive match on key; a null or unknown string, such as "chat", gives
         * OTHER.
         */
        fun parse(category: String?): PushNotificationCategory {
            PushNotificationCategory.values().forEach {
                if (it.key == category) {
                    return it
                }
            }
            return PushNotificationCategory.OTHER
        }

        private const val SUMMARY_NOTIFICATION_ID_CONVERSATIONS_FOR_AT_LEAST_NOUGAT = -101
        private const val SUMMARY_NOTIFICATION_ID_OTHER_FOR_AT_LEAST_NOUGAT = -102
        private const val SUMMARY_NOTIFICATION_ID_STEAMS_FOR_AT_LEAST_NOUGAT = -100

        const val NOTIFICATION_ID_OTHER_FOR_OLDER_THAN_NOUGAT = -1
        const val NOTIFICATION_ID_STREAMS_FOR_OLDER_THAN_NOUGAT = -2
        const val NOTIFICATION_ID_ZENDESK_FOR_OLDER_THAN_NOUGAT = -3
    }
}
