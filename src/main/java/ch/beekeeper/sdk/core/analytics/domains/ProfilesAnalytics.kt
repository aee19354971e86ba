/*
 * Forwards profile events to Itly: photo upload and profile edit with no properties, and a phone
 * call click with its source fixed to PROFILE.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly
import ly.iterative.itly.PhoneCallButtonClicked

fun Analytics.trackProfilePhotoUploaded() {
    Itly.profilePhotoUploaded()
}

fun Analytics.trackCallButtonClicked() {
    Itly.phoneCallButtonClicked(
        source = PhoneCallButtonClicked.Source.PROFILE
    )
}

fun Analytics.trackProfileEdited() {
    Itly.profileEdited()
}
