/*
 * A selectable option button whose look is driven entirely by setSelected. Selected uses a
 * background tinted with the injected link color, contrast-colored text and a visible secondary
 * text. Unselected restores the plain background and the default text color and hides the
 * secondary text. Injection runs before the layout is inflated and before isSelected is set,
 * because setSelected reads both colors and the bound views.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import javax.inject.Inject
import kotterknife.bindView

class InputOptionsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val container: FrameLayout by bindView(R.id.button_container)

    private val mainText: TextView by bindView(R.id.button_text)

    private val secondaryText: TextView by bindView(R.id.button_text_secondary)

    /**
     * Resolved once, on the first unselected styling, then reused.
     */
    private val buttonTextColor by lazy { color(R.color.input_options_button_text) }

    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.input_options_button)
        // Applies the unselected styling at construction, since setSelected is the only place any
        // styling happens.
        isSelected = false
    }

    fun setText(text: CharSequence) {
        mainText.text = text.wrapEmojis(context)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            container.setBackgroundResource(R.drawable.input_options_button_selected)
            container.background.setColorFilter(colors.link, PorterDuff.Mode.SRC_ATOP)
            mainText.setTextColor(colors.linkContrast)
            secondaryText.setTextColor(colors.linkContrast)
            secondaryText.setVisible(true)
        } else {
            // The unselected branch sets no tint and leaves the secondary text color at
            // linkContrast, which is harmless because that text is hidden.
            container.setBackgroundResource(R.drawable.input_options_button)
            mainText.setTextColor(buttonTextColor)
            secondaryText.setVisible(false)
        }
    }
}
