/*
 * Forwards a click on each of the four navigation bar tabs to its own Itly event; the Analytics
 * receiver is unused and no properties are sent.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly

fun Analytics.trackStreamsTabClicked() {
    Itly.navigationBarStreamsTabClicked()
}

fun Analytics.trackChatsTabClicked() {
    Itly.navigationBarChatsTabClicked()
}

fun Analytics.trackNotificationsTabClicked() {
    Itly.navigationBarNotificationsTabClicked()
}

fun Analytics.trackMoreTabClicked() {
    Itly.navigationBarMoreTabClicked()
}
