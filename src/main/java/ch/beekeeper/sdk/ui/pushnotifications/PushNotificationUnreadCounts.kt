package ch.beekeeper.sdk.ui.pushnotifications

class PushNotificationUnreadCounts(private val data: Map<String, String>) {

    /**
     * Null when the key is absent or the value is not an integer, such as "" or "3.5".
     */
    val streamNotificationCount: Int?
        get() = data[KEY_NOTIFICATIONS]?.toIntOrNull()

    val conversationNotificationCount: Int?
        get() = data[KEY_UNREAD_MESSAGES]?.toIntOrNull()

    companion object {
        private const val KEY_NOTIFICATIONS = "notifications"
        private const val KEY_UNREAD_MESSAGES = "unread_messages"
    }
}
