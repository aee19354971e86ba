/*
 * Tints drawables with one colour using SRC_ATOP, keeping each image's alpha shape. The resource
 * overload mutates the loaded drawable so the tint stays off other drawables from that resource;
 * the second tints the given drawable in place.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

object IconFilter {

    fun applyFilter(res: Resources, @DrawableRes resId: Int, @ColorInt color: Int): Drawable {
        val drawable = ResourcesCompat.getDrawable(res, resId, null)!!.mutate()

        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        return drawable
    }

    fun applyFilter(icon: Drawable, @ColorInt color: Int): Drawable {
        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        return icon
    }
}
