/*
 * Image button that toggles between a play and a pause foreground and tints it depending on the
 * background it sits on. Both public flags funnel into updateViews, which rebuilds the image and
 * colour filter from their current values. The button gives itself a fixed-size, centred
 * FrameLayout layout params and a borderless selectable background.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

public class VoiceRecordingPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    public lateinit var colors: BeekeeperColors
    /**
     * The setter redraws only on an actual change, so repeated assignments of the same value cost
     * nothing.
     */
    public var isPause: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }
    /**
     * When true the icon is tinted with the link-contrast colour so it stays visible on a
     * link-coloured surface.
     */
    public var isPlacedOnLinkColor: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                updateViews()
            }
        }

    private val buttonWidth: Int by lazy {
        dimen(R.dimen.voice_recording_play_button_width)
    }

    private val buttonHeight: Int by lazy {
        dimen(R.dimen.voice_recording_play_button_height)
    }

    init {
        // Must precede updateViews, which reads colors.
        provideUIComponent(context).inject(this)
        setBackgroundResource(ViewUtils.getSelectableItemBackgroundResource(context, borderless = true))
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(buttonWidth, buttonHeight)
        params.gravity = Gravity.CENTER
        layoutParams = params
        updateViews()
    }

    private fun updateViews() {
        setImageResource(
            if (isPause) {
                R.drawable.voice_recording_pause_button_foreground
            } else {
                R.drawable.voice_recording_play_button_foreground
            }
        )
        val linkTextColor: Int = if (isPlacedOnLinkColor) {
            colors.linkContrast
        } else {
            color(R.color.action_button)
        }
        // The tint applies to the whole image, whichever drawable was chosen above.
        setColorFilter(linkTextColor)
    }
}
