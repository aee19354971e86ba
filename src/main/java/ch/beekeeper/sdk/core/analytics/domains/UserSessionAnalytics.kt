/*
 * Reports a logout, forwarding to Itly whether it was forced.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.Itly

fun Analytics.trackUserLoggedOut(forced: Boolean) {
    Itly.userLoggedOut(forced)
}
