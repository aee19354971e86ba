/*
 * Progress bar whose indeterminate drawable is tinted from the injected theme colors. An explicit
 * color wins, and otherwise isPlacedOnLinkColor chooses between linkContrast and link. Both
 * setters rerun updateViews only on a real change, and init runs it once after injection.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar

import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class ThemedProgressSpinner @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    var color: Int? = null
        set(value) {
            if (value != field) {
                field = value
                updateViews()
            }
        }

    var isPlacedOnLinkColor = false
        set(value) {
            if (value != field) {
                field = value
                updateViews()
            }
        }

    init {
        context.provideUIComponent().inject(this)

        updateViews()
    }

    private fun updateViews() {
        // Example: with color null and isPlacedOnLinkColor true the tint is colors.linkContrast.
        // Setting color to any non-null value overrides both theme colors.
        val colorInt = color ?: if (isPlacedOnLinkColor) colors.linkContrast else colors.link

        // SRC_IN keeps the drawable's alpha shape and replaces its colors with colorInt.
        indeterminateDrawable?.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }

}
