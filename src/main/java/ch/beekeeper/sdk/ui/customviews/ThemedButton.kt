/*
 * Styles a text view as a button from injected BeekeeperColors and a coloringStyle read from XML.
 * The normal style fills the button with the link color and uses linkContrast text. The reversed
 * style has no fill and link-colored text, and the tinted shape only bounds the ripple. Background
 * and text colors are built once during construction, each with a disabled entry and a default
 * entry.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class ThemedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject lateinit var colors: BeekeeperColors

    private var coloringStyle: Int = COLORING_STYLE_NORMAL

    init {
        // Injection has to happen before updateView, which reads colors.link and
        // colors.linkContrast.
        context.provideUIComponent().inject(this)

        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedButton, 0, 0)
            try {
                coloringStyle = ta.getInt(R.styleable.ThemedButton_coloringStyle, COLORING_STYLE_NORMAL)
            } finally {
                ta.recycle()
            }
        }
        updateView()
    }

    private fun updateView() {
        background = createBackground()
        setTextColor(createTextColor())
    }

    private fun createBackground(): StateListDrawable {
        val background = StateListDrawable()
        val rippleColor = color(R.color.background_ripple_color)

        val backgroundDrawable = drawable(R.drawable.button_themed_background)
        backgroundDrawable.setTint(colors.link)

        // StateListDrawable picks the first state set that matches, and the empty set matches
        // every state. The disabled entry must therefore be added first, or it would never be
        // used.
        background.addState(intArrayOf(-android.R.attr.state_enabled), getDisabledBackground())
        background.addState(intArrayOf(), getRippleBackground(rippleColor, backgroundDrawable))

        return background
    }

    private fun getDisabledBackground(): Drawable? {
        return when (coloringStyle) {
            COLORING_STYLE_REVERSED -> null
            else -> drawable(R.drawable.button_themed_background_disabled)
        }
    }

    private fun getRippleBackground(
        rippleColor: Int,
        backgroundDrawable: Drawable
    ): RippleDrawable {
        return when (coloringStyle) {
            // In the reversed style the tinted drawable is the ripple mask, so it limits where the
            // ripple draws but is not itself drawn; in the normal style it is the visible content.
            COLORING_STYLE_REVERSED -> RippleDrawable(ColorStateList.valueOf(rippleColor), null, backgroundDrawable)
            else -> RippleDrawable(ColorStateList.valueOf(rippleColor), backgroundDrawable, null)
        }
    }

    private fun createTextColor(): ColorStateList {
        val textColorDisabled = color(R.color.text_disabled)
        val textColor = getTextColor()
        val colorStates = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        // The local colors array shadows the injected field from here to the end of the method, so
        // the text color is read through getTextColor before this line.
        val colors = intArrayOf(textColorDisabled, textColor)
        return ColorStateList(colorStates, colors)
    }

    private fun getTextColor(): Int {
        return when (coloringStyle) {
            COLORING_STYLE_REVERSED -> colors.link
            else -> colors.linkContrast
        }
    }

    companion object {
        private const val COLORING_STYLE_NORMAL = 0
        private const val COLORING_STYLE_REVERSED = 1
    }

}
