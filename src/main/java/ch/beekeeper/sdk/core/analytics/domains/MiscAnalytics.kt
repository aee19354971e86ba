/*
 * Reports a click on the QR login button on the profile through Itly.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly
import ly.iterative.itly.ProfileQrLoginButtonClicked

fun Analytics.trackQrCodeAdminLogin() {
    // The user property is fixed to OTHER, and callers cannot set it.
    Itly.profileQrLoginButtonClicked(
        user = ProfileQrLoginButtonClicked.User.OTHER
    )
}
