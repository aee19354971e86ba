package ch.beekeeper.sdk.core.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

object ColorUtils {

    val transparentStatusBarColor = adjustAlpha(Color.BLACK, 0.2f)

    /**
     * Darken the given color `color`.
     *
     * @param color color to darken
     * @param factor factor of darkening in percent [0, 1]
     * @return darker color
     */
    @ColorInt
    @Throws(IllegalArgumentException::class)
    fun darken(@ColorInt color: Int, factor: Float): Int {
        require(factor >= 0) {
            "The factor argument must be greater than 0"
        }
        val hsv = FloatArray(3)
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsv)
        hsv[2] = Math.max(0f, hsv[2] * (1 - factor))
        return androidx.core.graphics.ColorUtils.HSLToColor(hsv)
    }

    /**
     * Adjust the alpha value of the given color `color` by `factor`.
     *
     * @param color color to adjust the alpha value
     * @param factor alpha factor [0, 1]
     * @return color with new alpha value
     */
    @ColorInt
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        val alpha = (255 * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Invert the RGB channels of the given color, keeping its alpha.
     *
     * @param color color to invert
     * @return the inverted color
     */
    fun invertContrastColor(@ColorInt color: Int): Int {
        return color xor 0xffffff
    }
}
