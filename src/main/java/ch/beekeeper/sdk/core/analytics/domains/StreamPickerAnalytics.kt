/*
 * Forwards stream picker opening, cancelling and stream selection to Itly.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly

fun Analytics.trackStreamPickerOpened() {
    Itly.streamPickerOpened()
}

fun Analytics.trackStreamPickerCanceled() {
    // A cancel is reported as the Itly streamPickerClosed event.
    Itly.streamPickerClosed()
}

fun Analytics.trackStreamPickerStreamSelected() {
    Itly.streamSelectedInStreamPicker()
}
