/*
 * Provides a floating scroll-to-bottom control that slides in from below and can show a badge. It
 * inflates its layout, starts invisible and, after its first layout, shifts itself down by its own
 * height. Setting isShowing then animates translationY between 0 and that height. Setting
 * badgeVisible plays a zoom-in or zoom-out animation on the badge. Both properties react only to
 * real changes, so assigning the same value again does nothing.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.properties.Delegates
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.milliseconds

class ScrollToBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setContentView(R.layout.scroll_to_bottom_view)
        visibility = INVISIBLE
        // Start hidden below the bottom edge
        post {
            // This is posted because height is still 0 until the view has been measured and laid
            // out.
            translationY = height.toFloat()
        }
    }

    private val badge: View by bindView(R.id.badge)

    var badgeVisible: Boolean = false
        set(value) {
            // Without this check, repeated assignments of the same value would restart the badge
            // animation.
            if (field != value) {
                field = value
                updateBadge()
            }
        }

    var isShowing: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue) {
                ViewCompat.animate(this).translationY(0f).setDuration(ANIMATION_DURATION).start()
            } else {
                // Hiding reads height at the moment of the call, so a view that has been resized
                // still slides fully out of sight.
                ViewCompat.animate(this).translationY(height.toFloat()).setDuration(ANIMATION_DURATION).start()
            }
        }
    }

    private fun updateBadge() {
        if (badgeVisible) {
            badge.setVisible(true)
            val objectAnimator = AnimationUtils.loadAnimation(context, R.anim.badge_zoom)
            badge.startAnimation(objectAnimator)
        } else {
            // The badge stays visible while it zooms out and is hidden only when that animation
            // ends.
            val objectAnimator = AnimationUtils.loadAnimation(context, R.anim.zoom_out)

            objectAnimator.setAnimationListener(object : AnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    badge.setVisible(false)
                }
            })
            badge.startAnimation(objectAnimator)
        }
    }

    companion object {
        private val ANIMATION_DURATION: TimeValue = 200.milliseconds
    }
}
