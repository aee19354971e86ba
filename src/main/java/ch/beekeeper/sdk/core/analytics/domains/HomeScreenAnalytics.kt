/*
 * Extension functions on Analytics that each forward one home screen interaction to its own Itly
 * event, without using the receiver or sending properties.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly

fun Analytics.trackHomeScreenProfileClicked() {
    Itly.homeScreenProfileClicked()
}

fun Analytics.trackHomeScreenSearchClicked() {
    Itly.homeScreenSearchIconClicked()
}

fun Analytics.trackHomeScreenOpened() {
    Itly.homeScreenOpened()
}

fun Analytics.trackHomeScreenClosed() {
    Itly.homeScreenClosed()
}
