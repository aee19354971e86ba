/*
 * Reports a click on a navigation extension with its list position, item total and tracking
 * details.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.model.NavigationExtension
import ly.iterative.itly.Itly

fun Analytics.trackNavigationExtensionOpened(
    navigationExtension: NavigationExtension,
    itemOffset: Int,
    itemTotal: Int
) {
    // If trackingType is null, the elvis return exits before Itly is called and no event is sent;
    // otherwise the id and the derived URL domain are included.
    Itly.navigationExtensionClicked(
        itemOffset = itemOffset,
        itemTotal = itemTotal,
        navigationExtensionId = navigationExtension.id,
        navigationExtensionType = navigationExtension.trackingType ?: return,
        urlDomain = navigationExtension.getTrackingUrlDomain()
    )
}
