package ly.iterative.itly

/**
 * Notifications Marked as Read. Called when a user marks all notifications as 'read'.
 */
class NotificationsMarkedAsRead() : Event(
  name = "Notifications Marked as Read",
  properties = emptyMap<String, Any?>(),
  id = "342cd23f-f8af-58ab-92b7-076b982cde49",
  version = "2.0.0",
)
