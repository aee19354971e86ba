/*
 * Shows a single tinted icon on a circular ripple background, and hides the whole view while no
 * icon resource is set. Setting colored or iconResource marks which change is pending and then
 * redraws through updateViews. updateViews animates only if that change's matching animateOn flag
 * is true. A plain redraw sets the image, then the icon tint, the ripple and the background tint.
 * An animated redraw shrinks the visible view first, then reapplies everything and grows it back.
 * Injection and layout inflation run before the XML attributes reach the same setters, so colors
 * and iconView are ready for the first redraw.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.*
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.milliseconds

open class CircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Filled in by the inject call in init. updateColors reads it on every redraw with an icon, so
     * it has to be set before any redraw happens.
     */
    @Inject
    lateinit var colors: BeekeeperColors

    private val iconView: ImageView by bindView(R.id.image_view)

    /**
     * Pending-change flags are set by the property setters and reset before each redraw, so only
     * the change that triggered that redraw decides whether it animates.
     */
    private var colorChanged: Boolean = false
    private var iconChanged: Boolean = false

    var colored: Boolean = false
        set(value) {
            // Assigning the current value again does nothing: no redraw and no animation.
            if (field != value) {
                field = value
                colorChanged = true
                updateViews()
            }
        }

    /**
     * Null means no icon, and redrawing with null hides the view instead of clearing the image.
     */
    var iconResource: Int? = null
        set(value) {
            if (field != value) {
                field = value
                iconChanged = true
                updateViews()
            }
        }
    var animateOnIconChange: Boolean = false
    var animateOnColorChange: Boolean = false

    init {
        provideUIComponent(context).inject(this)
        setContentView(R.layout.circular_button)

        attrs?.let {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CircularButton, 0, 0)
            try {
                colored = a.getBoolean(R.styleable.CircularButton_colored, false)
                // A resource id of 0 means the attribute is absent, so it is mapped to null.
                iconResource = a.getResourceId(R.styleable.CircularButton_icon, 0).takeIf { it != 0 }
                // The animate flags are read only after colored and iconResource have been set, so
                // the icon from XML appears at once without animation.
                animateOnIconChange = a.getBoolean(R.styleable.CircularButton_animateOnIconChange, false)
                animateOnColorChange = a.getBoolean(R.styleable.CircularButton_animateOnColorChange, false)

                val padding = a.getDimensionPixelSize(
                    R.styleable.CircularButton_iconPadding,
                    dimen(R.dimen.material_std_dim_8dp),
                )

                setIconPadding(
                    left = padding,
                    top = padding,
                    right = padding,
                    bottom = padding,
                )
            } finally {
                a.recycle()
            }
        }

        // Hides the button if neither inflation nor the attributes put a drawable into the image.
        if (iconView.drawable == null) {
            visible = false
        }
    }

    fun setIconPadding(left: Int, top: Int, right: Int, bottom: Int) {
        iconView.setPadding(left, top, right, bottom)
    }

    fun updateContentDescription(description: String) {
        iconView.contentDescription = description
    }

    private fun updateViews() {
        // Example: iconResource changes while only animateOnColorChange is true, so animate is
        // false and the icon swaps directly.
        val animate = (iconChanged && animateOnIconChange) || (colorChanged && animateOnColorChange)

        iconChanged = false
        colorChanged = false

        updateViews(animate)
    }

    private fun updateViews(animate: Boolean) {
        if (animate) {
            animateIconChange()
        } else {
            refreshIconAndBackground(iconResource)
        }
    }

    private fun refreshIconAndBackground(iconRes: Int?) {
        if (iconRes == null) {
            visible = false
            return
        }

        visible = true
        iconView.setImageResource(iconRes)

        updateColors()
    }

    private fun updateColors() {
        val foreground = if (colored) colors.linkContrast else color(R.color.icon)
        val background = if (colored) colors.link else color(R.color.button_background)
        val rippleColor = color(R.color.button_ripple)

        iconView.setColorFilter(foreground)
        iconView.background = getAdaptiveRippleBackground(rippleColor)
        iconView.backgroundTintList = ColorStateList.valueOf(background)
    }

    /**
     * Reuses a RippleDrawable that is already there and only recolors it. Otherwise it builds one
     * whose content is the circle drawable, with no separate mask.
     */
    private fun getAdaptiveRippleBackground(rippleColor: Int): RippleDrawable {
        val currentBackground = iconView.background
        if (currentBackground is RippleDrawable) {
            currentBackground.setColor(ColorStateList.valueOf(rippleColor))
            return currentBackground
        }

        return RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            drawable(R.drawable.button_background_circle),
            null,
        )
    }

    private fun animateIconChange() {
        iconChanged = false
        colorChanged = false

        // A visible button shrinks first. When zoomOut runs its block, iconResource is read at
        // that moment: it hides if the icon has been removed, or grows back in with the current
        // icon. A hidden button only grows in.
        if (visible) {
            zoomOut(ANIMATION_DURATION) {
                if (iconResource == null) {
                    visible = false
                } else {
                    animateIn()
                }
            }
        } else {
            animateIn()
        }
    }

    private fun animateIn() {
        // Refreshing makes the view visible and applies the icon and colors before zoomIn runs.
        refreshIconAndBackground(iconResource)
        zoomIn(ANIMATION_DURATION)
    }

    companion object {
        private val ANIMATION_DURATION = 100.milliseconds
    }
}
