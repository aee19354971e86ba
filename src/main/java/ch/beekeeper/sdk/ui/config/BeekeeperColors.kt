package ch.beekeeper.sdk.ui.config

import android.content.Context
import android.graphics.Color
import ch.beekeeper.sdk.core.model.TenantConfig
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.UIScope
import ch.beekeeper.sdk.ui.utils.extensions.color
import javax.inject.Inject

@UIScope
class BeekeeperColors @Inject constructor(
    private val context: Context,
    private val preferences: UserPreferences
) {
    /**
     * Color used as the main color for views that require accentuation and which can contain text, such as action bars.
     *
     * @return color as ARGB
     */
    @Deprecated("Use link color instead")
    var main: Int = 0
        private set
    /**
     * Contrast color to be used together with [main], usually used as the color for text used within [main].
     *
     * @return color as ARGB
     */
    @Deprecated("Use linkContrast color instead")
    var mainContrast: Int = 0
        private set
    /**
     * Color used as the main color for links and labels. This color is used with lower opacities as well.
     *
     * This property is read-only. Use [ch.beekeeper.sdk.core.model.TenantConfig.Styling.colorLink]
     * to change the color.
     *
     * @return color as ARGB
     */
    var link: Int = 0
        private set
    /**
     * Contrast color to be used together with [link], usually used as the color for text used within [link].
     *
     * This property is read-only. Use [ch.beekeeper.sdk.core.model.TenantConfig.Styling.colorLinkContrast]
     * to change the color.
     *
     * @return color as ARGB
     */
    var linkContrast: Int = 0
        private set
    /**
     * Color used for screen backgrounds.
     *
     * This property is read-only. Use [ch.beekeeper.sdk.core.model.TenantConfig.Styling.colorBackground]
     * to change the color.
     *
     * @return color as ARGB
     */
    @Deprecated("Not used anymore")
    var background: Int = 0
        private set
    /**
     * Contrast color used for text on a screen background.
     *
     * This property is read-only. Use [ch.beekeeper.sdk.core.model.TenantConfig.Styling.colorBackgroundContrast]
     * to change the color.
     *
     * @return color as ARGB
     */
    @Deprecated("Not used anymore")
    var backgroundContrast: Int = 0
        private set
    /**
     * Color used as the main color for links and labels with low opacity.
     *
     * This color is automatically derived from [link].
     */
    var linkLowOpacity: Int = 0
        private set
    /**
     * Color used as the main color for links and labels with very low opacity.
     *
     * This color is automatically derived from [link].
     */
    var linkVeryLowOpacity: Int = 0
        private set

    init {
        // Runs at construction so every field holds the tenant's colors instead of 0 before the
        // first read.
        update()
    }

    /**
     * Re-reads the tenant config on each call. Color.parseColor throws on an unparseable string,
     * so a bad value stops this midway with earlier fields already updated.
     */
    fun update() {
        val styling = preferences.tenantConfig.styling
        link = Color.parseColor(styling.colorLink)
        linkContrast = adjustToComponentLibrary(Color.parseColor(styling.colorLinkContrast))
        background = Color.parseColor(styling.colorBackground)
        backgroundContrast = Color.parseColor(styling.colorBackgroundContrast)
        main = Color.parseColor(styling.color)
        mainContrast = adjustToComponentLibrary(Color.parseColor(styling.colorContrast))

        // Must run after link is assigned because both derived colors are computed from it.
        generateSupplementaryColors()
    }


    /**
     * Changes [Color.BLACK] to [R.color.cl_black].
     */
    private fun adjustToComponentLibrary(colorInt: Int): Int {
        // Only exact opaque black is swapped; near-black or translucent black passes through
        // unchanged. Applied to contrast colors only.
        return when (colorInt) {
            Color.BLACK -> context.color(R.color.cl_black)
            else -> colorInt
        }
    }

    private fun generateSupplementaryColors() {
        // The alpha factors 0.16 and 0.06 give the low and very-low opacity variants of the same
        // link hue.
        linkLowOpacity = ColorUtils.adjustAlpha(link, 0.16f)
        linkVeryLowOpacity = ColorUtils.adjustAlpha(link, 0.06f)
    }
}
