/*
 * Bundles what an illustration view shows: an optional image, localizable title and text, and an
 * optional button whose action has the caller's chosen type T.
 */
package ch.beekeeper.sdk.ui.customviews.viewconfig

import ch.beekeeper.sdk.ui.utils.localization.Localizable

data class IllustrationConfig<T : Any>(
    val imageId: Int?,
    val numberOfColoredElements: Int = 0,
    val title: Localizable? = null,
    val text: Localizable? = null,
    val button: Button<T>? = null
) {

    data class Button<T>(
        val text: Localizable,
        val action: T
    )
}
