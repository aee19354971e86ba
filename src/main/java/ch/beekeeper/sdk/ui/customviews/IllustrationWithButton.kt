/*
 * Shows an Illustration and a ThemedButton inflated from one layout, filled only through
 * updateIllustration. The config decides whether the whole view is visible and supplies the icon,
 * title, text and button text. The click listener is set separately, so it survives config
 * updates.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class IllustrationWithButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val illustration: Illustration by bindView(R.id.illustration)

    private val illustrationButton: ThemedButton by bindView(R.id.illustration_button)

    init {
        // bindView resolves the views lazily on first access, so the layout must be inflated here
        // before any other method touches them.
        setContentView(R.layout.illustration_with_button)
    }

    fun setOnButtonClickListener(listener: OnClickListener?) {
        illustrationButton.setOnClickListener(listener)
    }

    fun <T : Any> updateIllustration(config: IllustrationConfig<T>) {
        // With a null imageId the whole view is hidden and returns early, so the illustration and
        // button keep whatever content they showed before.
        config.imageId ?: run {
            setVisible(false)
            return
        }

        setVisible(true)

        illustration.setIconWithColor(config.imageId, config.numberOfColoredElements)
        illustration.setTitle(config.title?.localize(illustration.context))
        illustration.setText(config.text?.localize(illustration.context))

        // A config without a button hides it, so the click listener set earlier only matters when
        // a button is configured.
        illustrationButton.setVisible(config.button != null)
        illustrationButton.setText(config.button?.text)
    }
}
