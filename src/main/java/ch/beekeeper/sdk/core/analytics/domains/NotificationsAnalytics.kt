/*
 * Forwards notification events to Itly; the push variants pass the caller's trackingType string
 * through unchanged, and the mark-as-read event carries no properties.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly

fun Analytics.trackNotificationsMarkedAsRead() {
    Itly.notificationsMarkedAsRead()
}

fun Analytics.trackPushNotificationClicked(trackingType: String) {
    Itly.pushNotificationClicked(trackingType)
}

fun Analytics.trackPushNotificationReceived(trackingType: String) {
    Itly.pushNotificationReceived(trackingType)
}
