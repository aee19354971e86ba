/*
 * Wraps an existing EmojiSpan so the same emoji is drawn at twice its normal size. The reported
 * size is doubled, and the drawable is loaded for a higher density bucket so the enlarged image
 * stays sharp. On the two highest densities there is no larger bucket left. There, a sibling
 * drawable whose name has an "x2_" prefix is looked up in the same package and resource type, and
 * the original resource is used when none exists.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.res.Resources.ID_NULL
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics.DENSITY_HIGH
import android.util.DisplayMetrics.DENSITY_LOW
import android.util.DisplayMetrics.DENSITY_MEDIUM
import android.util.DisplayMetrics.DENSITY_XHIGH
import android.util.DisplayMetrics.DENSITY_XXHIGH
import android.util.DisplayMetrics.DENSITY_XXXHIGH

class BigEmojiSpan(emojiSpan: EmojiSpan) : EmojiSpan(emojiSpan.context, emojiSpan.resource) {

    /**
     * The base size is multiplied by SCALE_FACTOR, so a base size of 20 becomes 40.
     */
    override val emojiSize: Int get() = super.emojiSize * SCALE_FACTOR

    // Loads the emoji drawable at a higher density
    override fun loadEmojiDrawable(): Drawable = loadResource(getBigEmojiResource(), getBigEmojiDensity())

    private fun loadResource(resource: Int, density: Int): Drawable {
        // The !! throws a NullPointerException if the platform returns no drawable for this
        // resource and density.
        return context.resources.getDrawableForDensity(resource, density, null)!!
    }

    // Maps the screen density to the next larger density bucket
    private fun getBigEmojiDensity(): Int {
        val metrics = context.resources.displayMetrics
        val densityDpi = metrics.densityDpi
        // Each named mapping doubles the dpi, which matches SCALE_FACTOR: 160 maps to 320 and 240
        // maps to 480. The two top buckets stay unchanged, and any non-standard dpi such as 400
        // maps to 640.
        return when (densityDpi) {
            DENSITY_LOW -> DENSITY_HIGH
            DENSITY_MEDIUM -> DENSITY_XHIGH
            DENSITY_HIGH -> DENSITY_XXHIGH
            DENSITY_XHIGH -> DENSITY_XXXHIGH
            DENSITY_XXHIGH,
            DENSITY_XXXHIGH ->
                densityDpi
            else -> DENSITY_XXXHIGH
        }
    }

    // On the highest densities, a dedicated "x2_" resource is used when available
    private fun getBigEmojiResource(): Int {
        val densityDpi = context.resources.displayMetrics.densityDpi
        return when (densityDpi) {
            DENSITY_XXHIGH,
            DENSITY_XXXHIGH -> {

                // Falls back to the unscaled resource when no prefixed variant exists.
                getBigScaleResource(resource) ?: resource
            }

            else -> resource
        }
    }

    private fun getBigScaleResource(resource: Int): Int? {
        val resources = context.resources
        // An entry named "smile" becomes "x2_smile".
        val newResourceName = "x${SCALE_FACTOR}_${resources.getResourceEntryName(resource)}"
        val type = resources.getResourceTypeName(resource)
        val pkg = resources.getResourcePackageName(resource)

        // getIdentifier returns 0 when nothing matches, which equals ID_NULL, so takeIf turns that
        // case into null.
        return resources
            .getIdentifier(newResourceName, type, pkg)
            .takeIf { it != ID_NULL }
    }

    companion object {
        private const val SCALE_FACTOR = 2
    }
}
