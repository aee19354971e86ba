/*
 * Turns the flat string map of a push payload into a PushNotificationDTO by reading each field
 * under a fixed key. Keys absent from the map become null fields. The category and attachments
 * strings go through their own parse functions instead of being copied as they are.
 */
package ch.beekeeper.sdk.ui.pushnotifications

internal object PushNotificationPayloadParser {

    /**
     * These key strings must match the names used by the payload sender, or the matching fields
     * parse as null.
     */
    const val KEY_CATEGORY = "category"
    const val KEY_GROUP_URI = "group_uri"
    const val KEY_URI = "uri"
    const val KEY_MESSAGE = "message"
    const val KEY_TITLE = "title"
    const val KEY_SENDER = "sender"
    const val KEY_SENDER_AVATAR_URL = "sender_avatar"
    const val KEY_AVATAR_URL = "avatar"
    const val KEY_TRACKING_TYPE = "tracking_type"
    const val KEY_ATTACHMENTS = "attachments"

    fun parse(payload: Map<String, String>): PushNotificationDTO = PushNotificationDTO(
        category = PushNotificationCategory.parse(payload[KEY_CATEGORY]),
        groupUrl = payload[KEY_GROUP_URI],
        url = payload[KEY_URI],
        message = payload[KEY_MESSAGE],
        title = payload[KEY_TITLE],
        sender = payload[KEY_SENDER],
        senderAvatarUrl = payload[KEY_SENDER_AVATAR_URL],
        avatarUrl = payload[KEY_AVATAR_URL],
        trackingType = payload[KEY_TRACKING_TYPE],
        attachments = PushNotificationAttachment.parseList(payload[KEY_ATTACHMENTS])
    )

}
