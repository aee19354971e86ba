/*
 * Builds a tab icon view from a drawable resource, tinted with the toolbar title color, whose
 * opacity shows whether the tab is active. Setting active switches the icon between full and 0.6
 * alpha.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import javax.inject.Inject
import kotlin.properties.Delegates
import kotterknife.bindView

class ThemedTabView(context: Context, @DrawableRes resId: Int) : FrameLayout(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val icon: ImageView by bindView(R.id.tab_icon)

    /**
     * Runs on every assignment, even one that repeats the current value, and only rewrites the
     * icon alpha.
     */
    var active: Boolean by Delegates.observable(false) { _, _, active ->
        val alpha = if (active) ALPHA_ACTIVE else ALPHA_INACTIVE
        icon.alpha = alpha
    }

    init {
        // Inflates the layout first, because icon is looked up in it on first access.
        setContentView(R.layout.legacy_tab_view)
        context.provideUIComponent().inject(this@ThemedTabView)
        icon.setImageResource(resId)
        icon.alpha = ALPHA_INACTIVE
        updateColor()
    }

    private fun updateColor() {
        icon.setColorFilter(color(R.color.toolbar_title_color))
    }


    companion object {
        private const val ALPHA_ACTIVE = 1f
        private const val ALPHA_INACTIVE = 0.6f
    }

}
