/*
 * Smooth progress bar tinted with the link color whose running state follows isInProgress, which a
 * LoadingIndicator's onChanged stream can drive. Turning it on makes the view visible at once but
 * starts the progressive animation only after a delay. Turning it off cancels any pending start
 * and stops progressively, without hiding the view. A single reusable Runnable does the start, so
 * repeated toggles never stack posts.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.extensions.toDestroyable
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.milliseconds

/**
 * A themed [SmoothProgressBar] whose progress state can follow a [LoadingIndicator].
 */
class ThemedSmoothProgressBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SmoothProgressBar(context, attrs) {

    companion object {
        /**
         * Example: a load that ends within 300 ms removes the pending runnable before
         * progressiveStart runs, so no animation plays.
         */
        private val START_DELAY = 300.milliseconds
    }

    @Inject
    lateinit var colors: BeekeeperColors

    var isInProgress: Boolean = false
        set(value) {
            if (field != value) {
                field = value

                if (value) {
                    startAnimationDelayed()

                    // Shown immediately even though the animation begins only after START_DELAY.
                    setVisible(true)
                } else {
                    stopAnimation()
                }
            }
        }

    private val startRunnable = Runnable {
        progressiveStart()
    }

    init {
        context.provideUIComponent().inject(this)

        setSmoothProgressDrawableInterpolator(FastOutSlowInInterpolator())

        // Starts stopped, so the first true value is what begins the animation.
        progressiveStop()

        setSmoothProgressDrawableColor(colors.link)
    }

    private fun startAnimationDelayed() {
        // Removing first keeps at most one start pending when true arrives again after a false.
        removeCallbacks(startRunnable)
        postDelayed(startRunnable, START_DELAY)
    }

    private fun stopAnimation() {
        removeCallbacks(startRunnable)
        progressiveStop()
    }

    /**
     * Each value from onChanged is written to isInProgress, so the setter's change check drops
     * repeats. The subscription is returned as a Destroyable to the caller.
     */
    fun attachLoadingIndicator(loadingIndicator: LoadingIndicator): Destroyable = loadingIndicator.onChanged
            .subscribe { isInProgress = it }
            .toDestroyable()
}
