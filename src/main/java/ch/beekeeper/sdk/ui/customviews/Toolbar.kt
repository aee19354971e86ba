/*
 * An AppCompat toolbar that keeps its title, subtitle and icon colors in step with three
 * observable properties, which default to toolbar color resources. Changing a color to a different
 * value, setting a navigation icon by resource, or inflating a menu calls updateColors. That
 * method pushes the text colors and applies one SRC_ATOP filter to child image views, menu item
 * icons and the overflow icon. Subclasses can extend updateColors or change which views count as
 * menu icons.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.children
import ch.beekeeper.sdk.ui.utils.extensions.color
import kotlin.properties.Delegates

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs) {

    @get:ColorInt
    var titleColor: Int by Delegates.observable(color(R.color.toolbar_title_color)) { _, old, new ->
        if (old != new) {
            updateColors()
        }
    }

    @get:ColorInt
    var subtitleColor: Int by Delegates.observable(color(R.color.toolbar_subtitle_color)) { _, old, new ->
        if (old != new) {
            updateColors()
        }
    }

    @get:ColorInt
    var iconColor: Int by Delegates.observable(color(R.color.toolbar_icon_color)) { _, old, new ->
        if (old != new) {
            updateColors()
        }
    }

    override fun setNavigationIcon(resId: Int) {
        super.setNavigationIcon(resId)
        updateColors()
    }

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        updateColors()
    }

    open fun updateColors() {
        setTitleTextColor(titleColor)
        setSubtitleTextColor(subtitleColor)
        updateMenuIconColors(iconColor)
    }

    protected fun updateMenuIconColors(iconColor: Int) {
        // One filter instance is shared by every drawable tinted below.
        val icon = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)

        getMenuIconViews().forEach {
            it.drawable?.colorFilter = icon
        }

        menu?.let { menu ->
            for (i in 0 until menu.size()) {
                menu.getItem(i)?.icon?.colorFilter = icon
            }

            overflowIcon?.colorFilter = icon
        }
    }

    protected open fun getMenuIconViews(): List<ImageView> {
        // Only direct children are included, and since ImageButton subclasses ImageView, image
        // buttons such as the navigation button are covered.
        return children.mapNotNull { it as? ImageView }.toList()
    }

    open fun setTitleClickListener(listener: () -> Unit) {
        // This takes the first direct TextView child, and if the title has no view yet, no
        // listener is attached.
        val tv = children.mapNotNull { it as? TextView }.firstOrNull()
        tv?.let {
            ViewUtils.setOnClickListener(it, { listener() }, borderless = true)
        }
    }

}
