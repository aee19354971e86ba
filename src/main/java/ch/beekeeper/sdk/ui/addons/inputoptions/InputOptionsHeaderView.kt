/*
 * Shows an optional prompt icon and prompt text above the input options. The whole container is
 * hidden when both are absent. Each setter records whether its part is empty, toggles that part's
 * own view and then recomputes the container's visibility, so the setters can be called in either
 * order.
 */
package ch.beekeeper.sdk.ui.addons.inputoptions

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

internal class InputOptionsHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val container: LinearLayout by bindView(R.id.input_options_header_container)

    private val iconView: ImageView by bindView(R.id.input_options_icon)

    private val promptView: TextView by bindView(R.id.input_options_prompt)

    /**
     * Both flags start true, so until both setters have run, the container's visibility depends
     * only on the part that was set.
     */
    private var iconEmpty = true

    private var textEmpty = true

    init {
        setContentView(R.layout.input_options_header)
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    fun setPromptText(promptText: String?) {
        // Null and "" both count as empty. The text is still overwritten so that a previous prompt
        // does not linger.
        textEmpty = promptText.isNullOrEmpty()
        promptView.text = promptText ?: ""
        promptView.setVisible(!textEmpty)

        updateContainer()
    }

    fun setPromptIcon(icon: String?) {
        // A null or unknown name hides the icon. For example, "envelope" shows the envelope
        // drawable, while "star" hides it.
        val iconResId = findIconResource(icon)
        iconEmpty = iconResId == null
        if (iconResId != null) {
            iconView.setImageResource(iconResId)
            iconView.setVisible(true)
        } else {
            iconView.setVisible(false)
        }
        updateContainer()
    }

    /**
     * The container is hidden only when both text and icon are empty.
     */
    private fun updateContainer() {
        container.setVisible(!textEmpty || !iconEmpty)
    }

    companion object {

        private const val ICON_CHECKMARK_CIRCLE = "checkmark_circle"
        private const val ICON_ENVELOPE = "envelope"
        private const val ICON_CLIPBOARD = "clipboard"

        /**
         * Matching uses exact string equality, so "Envelope" or " envelope" returns null.
         */
        private fun findIconResource(icon: String?): Int? {
            when (icon) {
                ICON_CHECKMARK_CIRCLE -> return R.drawable.input_options_checkmark

                ICON_ENVELOPE         -> return R.drawable.input_options_envelope

                ICON_CLIPBOARD        -> return R.drawable.input_options_clipboard
            }
            return null
        }
    }
}
