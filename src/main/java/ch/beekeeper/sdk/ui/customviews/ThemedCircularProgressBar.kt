/*
 * Tints a ProgressBar with a color picked from injected BeekeeperColors by the XML colorType. An
 * indeterminate bar gets a rounded CircularProgressDrawable in that color; any other bar gets the
 * progress_indicator_circle drawable tinted with it. The color is applied once, from the
 * constructor, after ProgressBar has read its own XML attributes.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.graphics.drawable.DrawableCompat

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable

import javax.inject.Inject

class ThemedCircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs,
    android.R.attr.progressBarStyle
) {

    /**
     * Starts at 0, so a computed color of 0 hits the early return in updateColor and leaves the
     * default drawables in place.
     */
    private var color: Int = 0

    @Inject
    lateinit var colors: BeekeeperColors

    private var colorType: Int = COLOR_TYPE_LINK

    init {
        context.provideUIComponent().inject(this)

        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs,
                R.styleable.ThemedCircularProgressBar, 0, 0)
            try {
                colorType = ta.getInt(R.styleable.ThemedCircularProgressBar_colorType,
                    COLOR_TYPE_LINK)
            } finally {
                ta.recycle()
            }
        }
        updateColor()
    }

    private fun updateColor(){
        val newColor = getColor()
        if(newColor == color){
            return
        }

        color = newColor

        // isIndeterminate holds the XML value here; updateColor runs only from init, so it is not
        // repeated when indeterminate changes later.
        if(isIndeterminate){
            val progressDrawable = CircularProgressDrawable.Builder(context)
                .color(color)
                .sweepSpeed(1f)
            setIndeterminateDrawable(progressDrawable
                .strokeWidth(context.resources.getDimension(R.dimen.progress_spinner_stroke))
                .style(CircularProgressDrawable.STYLE_ROUNDED)
                .build())
        }else{
            progressDrawable = context.drawable(R.drawable.progress_indicator_circle)
            DrawableCompat.setTint(progressDrawable, color)
        }
    }

    private fun getColor(): Int {
        return when (this.colorType) {
            COLOR_TYPE_LINK -> colors.link
            // For example, when linkContrast equals Color.BLACK the link color is used, and any
            // other linkContrast gives Color.WHITE.
            COLOR_TYPE_LINK_ON_BLACK -> when {
                colors.linkContrast == Color.BLACK -> colors.link
                else -> Color.WHITE
            }
            else -> colors.link
        }
    }

    companion object {
        private const val COLOR_TYPE_LINK = 0
        private const val COLOR_TYPE_LINK_ON_BLACK = 1
    }
}
