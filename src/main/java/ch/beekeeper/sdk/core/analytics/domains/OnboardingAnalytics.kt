/*
 * Forwards onboarding tour events to Itly: marker opened, discarded or skipped with the marker
 * string passed unchanged, video played and skipped, and tour restarted.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly

fun Analytics.trackOnboardingMarkerOpened(marker: String) {
    Itly.onboardingMarkerOpened(marker)
}

fun Analytics.trackOnboardingMarkerDiscarded(marker: String) {
    Itly.onboardingMarkerDiscarded(marker)
}

fun Analytics.trackOnboardingMarkerSkipped(marker: String) {
    Itly.onboardingMarkerSkipped(marker)
}

fun Analytics.trackOnboardingVideoPlayed(
    canceled: Boolean,
    position: Double,
    length: Double,
) {
    // Both values are Doubles, so the named arguments keep length and position from being swapped;
    // canceled is passed positionally.
    Itly.onboardingVideoPlayed(canceled, videoLength = length, videoPosition = position)
}

fun Analytics.trackOnboardingVideoSkipped() {
    Itly.onboardingVideoSkipped()
}

fun Analytics.trackOnboardingTourRestart() {
    Itly.onboardingRestarted()
}
