/*
 * Floating action button tinted with the injected link color that swaps its icon with zoom
 * animations. Injection runs in init before the first tint, so colors is ready for every later
 * call. setImageResource keeps the current resource id. When there is no icon yet, it sets the new
 * one and zooms in at once. Otherwise it zooms out, and when that animation ends it either hides
 * the button (if the id is now 0) or shows the new icon and zooms in. clear sends 0 through the
 * same path.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.DrawableRes

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject

class ThemedFloatingActionButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Resource id shown or pending. 0 means no icon, which is also the starting state.
     */
    private var currentIconResource: Int = 0

    init {
        context.provideUIComponent()
                .inject(this)

        updateColors()
    }

    private fun updateColors() {
        backgroundTintList = ColorStateList.valueOf(colors.link)
    }

    fun clear() {
        setImageResource(0)
    }

    override fun setImageResource(@DrawableRes newIconResource: Int) {
        // A repeated id is ignored, so calling again with the same icon starts no new animation.
        if (newIconResource == currentIconResource) return

        if (currentIconResource == 0) {
            super.setImageResource(newIconResource)
            drawable?.setColorFilter(colors.linkContrast, PorterDuff.Mode.SRC_ATOP)
            currentIconResource = newIconResource
            animateIn()
            return
        }

        // Stored before the zoom-out ends because the listener reads this field, not its captured
        // id. If it is 0 at the end, the button is hidden instead of showing an icon.
        currentIconResource = newIconResource

        val animateOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
        animateOut.setAnimationListener(object : AnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                if (currentIconResource == 0) {
                    setVisible(false)
                    return
                }

                super@ThemedFloatingActionButton.setImageResource(newIconResource)

                drawable?.setColorFilter(colors.linkContrast, PorterDuff.Mode.SRC_ATOP)
                animateIn()
            }
        })
        startAnimation(animateOut)
    }

    private fun animateIn() {
        // Without a drawable there is nothing to show, so visibility and animation are left
        // unchanged.
        if (drawable == null) return

        setVisible(true)
        drawable.setColorFilter(colors.linkContrast, PorterDuff.Mode.SRC_ATOP)
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in))
    }

}
