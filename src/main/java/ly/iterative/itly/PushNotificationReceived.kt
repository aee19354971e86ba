package ly.iterative.itly

/**
 * Push Notification Received
 */
class PushNotificationReceived(
  /**
   * The type of push notification received.
   */
  pushNotificationType: String,
) : Event(
  name = "Push Notification Received",
  properties = mapOf(
    "Push Notification Type" to pushNotificationType,
  ),
  id = "6ffb329c-cec2-4d45-8ee8-eb37e78c2e9c",
  version = "1.0.1",
)
