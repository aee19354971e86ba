/*
 * Shows a label over a horizontal bar whose width animates to a percentage of the view's own
 * width. Changing percentage, or resizing the view, both run updateProgressBar. Any value outside
 * 0..100, including the starting -1 and the value set by clear(), hides both bar and label. The
 * new width is computed in a posted runnable, and each update first cancels pending runnables so
 * that only the latest target is animated.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.ResizeWidthAnimation
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotlin.properties.Delegates
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.milliseconds

class ConversationProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private val ANIMATION_DURATION = 500.milliseconds
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private val backgroundColor: Int by lazy {
        color(this, R.color.conversation_progress_background)
    }
    private val progressText: TextView by bindView(R.id.conversation_progress_text)
    private val progressBar: View by bindView(R.id.conversation_progress_bar)

    /**
     * Starts at -1, outside 0..100, so the bar begins hidden; assigning the current value again
     * does not restart the animation.
     */
    var percentage: Float by Delegates.observable(-1f) { _, oldValue: Float, newValue: Float ->
        if (oldValue != newValue) updateProgressBar()
    }

    var label: CharSequence
        get() = progressText.text
        set(value) {
            progressText.text = value
        }

    private val animationHandler = Handler()

    init {
        // Must run before colors is read below, because a lateinit property throws if it is read
        // before it is assigned.
        provideUIComponent(context).inject(this)

        setContentView(R.layout.conversation_progress_view)
        setBackgroundColor(backgroundColor)
        progressBar.setBackgroundColor(colors.link)
        progressText.setTextColor(colors.linkContrast)

        progressBar.setVisible(false)
        progressText.setVisible(false)
    }

    private fun updateProgressBar() {
        // Drops any resize still queued from an earlier percentage, so it cannot run after this
        // newer update.
        animationHandler.removeCallbacksAndMessages(null)
        progressBar.clearAnimation()

        // Both ends are shown: 0 gives a zero-width bar and 100 a full-width one.
        if (percentage < 0 || percentage > 100) {
            progressBar.setVisible(false)
            progressText.setVisible(false)
            return
        }

        progressBar.setVisible(true)
        progressText.setVisible(true)

        // Posted so that width is read from the looper rather than inline; for example, a width of
        // 400 px at 25 percent gives a 100 px target.
        animationHandler.post {
            val newWidth = (width * percentage / 100).toInt()
            val resizeWidthAnimation = ResizeWidthAnimation(progressBar, newWidth)
            resizeWidthAnimation.duration = ANIMATION_DURATION.toMilliseconds

            progressBar.clearAnimation()
            progressBar.startAnimation(resizeWidthAnimation)
        }
    }

    /**
     * The target width depends on the view width, so it is recomputed whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateProgressBar()
    }

    fun clear() {
        percentage = -1f
    }

}
