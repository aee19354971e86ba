package ly.iterative.itly

/**
 * Push Notification Clicked. Called when a user clicks a push notification to open the app.
 */
class PushNotificationClicked(
  /**
   * The type of the URL of the notification
   */
  pushNotificationType: String,
) : Event(
  name = "Push Notification Clicked",
  properties = mapOf(
    "Push Notification Type" to pushNotificationType,
  ),
  id = "6f54a4db-616d-5575-80e9-781f2896e920",
  version = "1.0.1",
)
