/*
 * Search view that takes its text, hint and icon colors from toolbar color resources instead of
 * injected theme colors. init computes the three colors and walks the child hierarchy once. Since
 * applyColors is private and only init calls it, views added later are not recolored here.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.getChildren

import android.view.ViewGroup

class ThemedSearchView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SearchView(context, attrs) {

    init {
        // We don't have any themed color for this component. Instead, we use the toolbar_title_color
        // (and the same color with 0.45 alpha for the hint) and the toolbar_icon_color.
        val toolbarTitleMainColor = color(R.color.toolbar_title_color)
        val toolbarTitleHintColor = ColorUtils.adjustAlpha(toolbarTitleMainColor, 0.45f)
        val searchViewIconColor = color(R.color.toolbar_icon_color)

        applyColors(
                viewGroup = this,
                textColor = toolbarTitleMainColor,
                hintColor = toolbarTitleHintColor,
                iconColor = searchViewIconColor
        )
    }

    private fun applyColors(viewGroup: ViewGroup, textColor: Int, hintColor: Int, iconColor: Int) {
        // Recursive walk. ImageViews get the icon color filter, TextViews get the text and hint
        // colors, and nested ViewGroups are walked the same way. Any other view is left unchanged.
        // when takes the first matching branch, so ImageView is tested before ViewGroup.
        viewGroup.getChildren().forEach { view ->
            when (view) {
                is ImageView -> view.setColorFilter(iconColor)
                is TextView -> {
                    view.setTextColor(textColor)
                    // The hint color covers the query hint shown while the field is empty.
                    view.setHintTextColor(hintColor)
                }
                is ViewGroup -> applyColors(view, textColor, hintColor, iconColor)
            }
        }
    }

}
