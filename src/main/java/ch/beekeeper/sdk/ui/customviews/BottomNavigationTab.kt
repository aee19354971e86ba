/*
 * Displays one navigation tab with a label, an icon and a badge. Construction injects the colors,
 * inflates the layout, sets the label and icon, and applies the inactive look without animation.
 * Changing active animates the text and icon color and the label size between the inactive and
 * active values over 250 ms, and it switches the font weight at once. Changing badgeVisible zooms
 * the badge in, or zooms it out and hides it when that animation ends. Both setters do nothing
 * when the value is unchanged.
 */
package ch.beekeeper.sdk.ui.customviews

import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyMediumBold
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotterknife.bindView

class BottomNavigationTab(context: Context, @StringRes labelRes: Int, @DrawableRes iconRes: Int) :
    ConstraintLayout(context) {

    private val labelView by bindView<TextView>(R.id.label)
    private val iconView by bindView<ImageView>(R.id.icon)
    private val badgeView by bindView<View>(R.id.badge)

    /**
     * The setter only reacts to real changes. The starting inactive look comes from initViews, not
     * from this setter.
     */
    var active: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateActiveState()
            }
        }

    var badgeVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateBadge()
            }
        }

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        // Injection runs first so that colors is set before any active-state change reads
        // colors.link.
        context.provideUIComponent().inject(this)

        // The layout must be inflated before the bindView properties below are read.
        setContentView(R.layout.bottom_navigation_tab)

        minimumHeight = dimen(R.dimen.bottom_nav_tab_min_height)
        labelView.setText(labelRes)
        iconView.setImageResource(iconRes)

        initViews()
    }

    private fun initViews() {
        // The initial look matches active being false. It is applied directly, with no animation.
        val stateColor = getStateColor(false)

        labelView.setTextColor(stateColor)
        iconView.setColorFilter(stateColor)

        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getStateFontSize(false))
    }

    private fun updateActiveState() {
        // The animation runs from the opposite state's value to the current one. For example, on
        // activation the color goes from action_button to colors.link.
        val colorAnimator =
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                getStateColor(!active),
                getStateColor(active)
            ).apply {
                duration = ANIMATION_DURATION
                addUpdateListener {
                    // ArgbEvaluator produces packed ARGB Ints, so this cast holds.
                    val animatedColor = it.animatedValue as Int
                    labelView.setTextColor(animatedColor)
                    iconView.setColorFilter(animatedColor)
                }
            }
        colorAnimator.start()

        val fontSizeAnimator =
            ValueAnimator.ofObject(
                FloatEvaluator(),
                getStateFontSize(!active),
                getStateFontSize(active)
            ).apply {
                duration = ANIMATION_DURATION
                addUpdateListener {
                    // Sizes are given in pixels because getDimension already returns pixel values.
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
                }
            }
        fontSizeAnimator.start()

        // The font family changes immediately rather than being animated.
        if (active) {
            labelView.setFontFamilyMediumBold()
        } else {
            labelView.setFontFamilyDefault()
        }
    }

    @ColorInt
    private fun getStateColor(active: Boolean): Int {
        return if (active) {
            colors.link
        } else {
            color(R.color.action_button)
        }
    }

    private fun getStateFontSize(active: Boolean): Float {
        return if (active) {
            context.resources.getDimension(R.dimen.bottom_nav_active_font_size)
        } else {
            context.resources.getDimension(R.dimen.bottom_nav_inactive_font_size)
        }
    }

    private fun updateBadge() {
        if (badgeVisible) {
            // The badge is made visible before the zoom-in so the animation can be seen.
            badgeView.setVisible(true)
            val badgeAnim = AnimationUtils.loadAnimation(context, R.anim.badge_zoom)
            badgeView.startAnimation(badgeAnim)
        } else {
            val badgeAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
            badgeAnim.setAnimationListener(
                object : AnimationListener() {
                    override fun onAnimationEnd(animation: Animation) {
                        // The badge is hidden only after the zoom-out ends, so it stays visible
                        // while it shrinks.
                        badgeView.setVisible(false)
                    }
                }
            )
            badgeView.startAnimation(badgeAnim)
        }
    }

    companion object {
        /**
         * Duration in milliseconds, shared by the color and font-size animators.
         */
        private const val ANIMATION_DURATION = 250L
    }
}
