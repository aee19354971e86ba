/*
 * Converts stored notification records into UI Notification models, deriving each badge from the
 * record's type and its parsed category string.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels

import ch.beekeeper.sdk.core.model.NotificationCategory
import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.model.NotificationType
import ch.beekeeper.sdk.core.model.local.BadgeType
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification

fun List<NotificationRealmModel>.toNotifications(): List<Notification> =
    map { it.toNotification() }

/**
 * Fields are copied as they are, except a non-null avatar, which is converted with toUri, and the
 * badge, which getBadgeType chooses.
 */
fun NotificationRealmModel.toNotification(): Notification =
    Notification(
        id,
        avatar?.toUri(),
        text,
        created,
        url,
        isOpened,
        getBadgeType(notificationType, NotificationCategory.parse(categoryString))
    )

private fun getBadgeType(
    notificationType: NotificationType,
    notificationCategory: NotificationCategory
): BadgeType {
    // Related types share one badge; for example, LIKED_YOUR_COMMENT and LIKED_YOUR_POST both give
    // LIKE.
    return when (notificationType) {
        NotificationType.COMMENTED_ON_YOUR_POST,
        NotificationType.ALSO_COMMENTED_ON_POST -> BadgeType.COMMENT
        NotificationType.LIKED_YOUR_COMMENT,
        NotificationType.LIKED_YOUR_POST -> BadgeType.LIKE
        NotificationType.NEW_POST -> BadgeType.POST
        NotificationType.MENTIONED_YOU_IN_COMMENT -> BadgeType.MENTION
        // URI types get INFO only when the category is INFO; any other category gives UNKNOWN, as
        // unlisted types do.
        NotificationType.URI -> when (notificationCategory) {
            NotificationCategory.INFO -> BadgeType.INFO
            else -> BadgeType.UNKNOWN
        }
        else -> BadgeType.UNKNOWN
    }
}
