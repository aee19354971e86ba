/*
 * Reports settings page views through the single Itly settingsPageViewed event, with each function
 * choosing the page by passing a different SettingsPage value: OVERVIEW, NOTIFICATIONS or PROFILE.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly
import ly.iterative.itly.SettingsPageViewed

fun Analytics.trackSettingsOverviewPageViewed() {
    Itly.settingsPageViewed(SettingsPageViewed.SettingsPage.OVERVIEW)
}

fun Analytics.trackNotificationSettingsPageViewed() {
    Itly.settingsPageViewed(SettingsPageViewed.SettingsPage.NOTIFICATIONS)
}

fun Analytics.trackProfileSettingsPageViewed() {
    Itly.settingsPageViewed(SettingsPageViewed.SettingsPage.PROFILE)
}
