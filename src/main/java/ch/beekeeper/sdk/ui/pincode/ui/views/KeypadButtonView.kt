/*
 * A single keypad key, inflated from a layout, that shows a digit as text or an icon for the
 * biometrics and backspace keys. Assigning button calls refreshButton, which picks the type to
 * display. A change of that type either redraws the content at once or, when shouldAnimate is set,
 * zooms out, swaps the content and zooms back in. refreshButton is public so the owning keypad can
 * re-evaluate predicates after each click.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Backspace
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Biometrics
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Empty
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.None
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.zoomIn
import ch.beekeeper.sdk.ui.utils.extensions.zoomOut
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.milliseconds

class KeypadButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used for each zoom phase, so swapping the content of a visible key takes about 200 ms.
         */
        private val ANIMATION_DURATION = 100.milliseconds
    }

    /**
     * These bindings resolve against the layout set in init, so they must not be read before
     * setContentView has run.
     */
    private val buttonBackground: ImageView by bindView(R.id.keypad_button_background)
    private val buttonImage: ImageView by bindView(R.id.keypad_button_image)
    private val buttonText: TextView by bindView(R.id.keypad_button_text)

    var button: KeypadButton = KeypadButton(None)
        set(value) {
            field = value
            refreshButton()
        }

    /**
     * Starts as None, and the initializer does not run the setter, so nothing is drawn until
     * refreshButton changes the type.
     */
    var currentButtonType: KeypadButtonType = button.type
        private set(value) {
            if (field != value) {
                // The first change away from None is shown without animation
                shouldAnimate = field != None
                field = value
                updateViews()
            }
        }

    private var shouldAnimate = false

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.keypad_button)
    }

    /**
     * The alternative type wins only when customType and the predicate are both set and the
     * predicate returns true. For example, type Biometrics with customType Backspace gives
     * Backspace while the predicate returns true, and Biometrics once it returns false.
     */
    fun refreshButton() {
        currentButtonType = if (button.customType != null &&
            button.customTypePredicate != null &&
            button.customTypePredicate!!.invoke()
        ) {
            button.customType!!
        } else {
            button.type
        }
    }

    private fun updateViews() {
        if (shouldAnimate) {
            animateContentChange()
        } else {
            updateMainContent()
        }
    }

    private fun updateMainContent() {
        buttonText.setVisible(currentButtonType is KeypadButtonType.Digit)
        buttonImage.setVisible(currentButtonType !is KeypadButtonType.Digit)
        updateColors()
        // Empty and None fall to the last branch, which clears both the text and the image.
        when (val type = currentButtonType) {
            is KeypadButtonType.Digit -> buttonText.text = type.value.toString()
            is Biometrics -> buttonImage.setImageResource(R.drawable.ic_fingerprint)
            is Backspace -> buttonImage.setImageResource(R.drawable.ic_arrow_left)
            else -> {
                buttonText.text = ""
                buttonImage.setImageDrawable(null)
            }
        }
    }

    private fun updateColors() {
        val rippleColor = colors.linkVeryLowOpacity
        // Empty and None get no ripple background, so they show no touch feedback.
        buttonBackground.background = if (!listOf(Empty, None).contains(currentButtonType)) {
            RippleDrawable(
                ColorStateList.valueOf(rippleColor), null, drawable(R.drawable.button_background_circle)
            )
        } else {
            null
        }
    }

    private fun animateContentChange() {
        // Cleared first so the next type change redraws immediately unless the setter sets the
        // flag again.
        shouldAnimate = false
        if (visible) {
            zoomOut(ANIMATION_DURATION) {
                updateMainContent()
                zoomIn(ANIMATION_DURATION)
            }
        } else {
            updateMainContent()
            zoomIn(ANIMATION_DURATION)
        }
    }
}
