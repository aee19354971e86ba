/*
 * Wraps the platform animation helpers with one-call fades, zooms and a background-colour
 * transition, each started at once on the given view. Fades and zooms first make the view VISIBLE
 * and keep the end state with fillAfter, so a faded-out view stays VISIBLE and keeps its layout
 * space at alpha 0. Durations are ktunits time values converted to milliseconds, with defaults
 * taken from the companion's constants.
 */
package ch.beekeeper.sdk.ui.utils.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.ui.R
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.milliseconds

class AnimationUtils : android.view.animation.AnimationUtils() {

	companion object {

		/**
		 * Quick animation duration
		 */
		val QUICK_FADE_DURATION = 100.milliseconds
		/**
		 * Normal fade duration for hide/show views
		 */
		private val NORMAL_FADE_DURATION = 300.milliseconds
		val ZOOM_ANIM_DURATION = 150.milliseconds
		private val COLOR_CHANGE_DURATION = 200.milliseconds

		fun loadAnimation(context: Context, @AnimRes animationResourceId: Int): Animation {
			return android.view.animation.AnimationUtils.loadAnimation(context, animationResourceId)
		}

		/**
		 * An animation that will show the view as fade animation
		 */
		fun fadeIn(view: View, listener: Animation.AnimationListener? = null, duration: TimeValue = NORMAL_FADE_DURATION) {
			fadeView(view, true, listener, duration)
		}

		/**
		 * An animation that will hide the view as fade animation
		 */
		fun fadeOut(view: View, listener: Animation.AnimationListener? = null, duration: TimeValue = NORMAL_FADE_DURATION) {
			fadeView(view, false, listener, duration)
		}

		private fun fadeView(view: View, fadeIn: Boolean, listener: Animation.AnimationListener?, duration: TimeValue = NORMAL_FADE_DURATION) {
			// Set before starting so a GONE or INVISIBLE view can fade in; it is also set for
			// fade-out and never reset afterwards.
			view.visibility = View.VISIBLE
			val alphaAnimation = AlphaAnimation(if (fadeIn) 0.0f else 1.0f, if (fadeIn) 1.0f else 0.0f)
			alphaAnimation.duration = duration.toMilliseconds.toLong()
			// Without fillAfter a faded-out view would reappear at full opacity when the animation
			// ends.
			alphaAnimation.fillAfter = true
			alphaAnimation.setAnimationListener(listener)
			view.startAnimation(alphaAnimation)
		}

		/**
		 * An animation that will zoom show the view
		 */
		fun zoomIn(view: View, duration: TimeValue = ZOOM_ANIM_DURATION, onAnimEnd: (() -> Unit)? = null) {
			zoomView(view, true, duration, onAnimEnd)
		}

		/**
		 * An animation that will zoom out the view
		 */
		fun zoomOut(view: View, duration: TimeValue = ZOOM_ANIM_DURATION, onAnimEnd: (() -> Unit)? = null) {
			zoomView(view, false, duration, onAnimEnd)
		}

		private fun zoomView(view: View, zoomIn: Boolean, duration: TimeValue, onAnimEnd: (() -> Unit)? = null) {
			view.visibility = View.VISIBLE
			val zoomAnimation = android.view.animation.AnimationUtils.loadAnimation(view.context, if (zoomIn) R.anim.zoom_in else R.anim.zoom_out)
			// The duration from the animation resource is overridden by the argument.
			zoomAnimation.duration = duration.toMilliseconds
			zoomAnimation.fillAfter = true
			zoomAnimation.setAnimationListener(object : AnimationListener() {
				// Returns Unit when no callback was given, so a null onAnimEnd is simply ignored.
				override fun onAnimationEnd(animation: Animation) = onAnimEnd?.invoke() ?: Unit
			})
			view.startAnimation(zoomAnimation)
		}

		/**
		 * Quick color changing animation with [ValueAnimator]
		 */
		fun animateBackgroundColorChange(view: View, @ColorInt oldColor: Int, @ColorInt newColor: Int, duration: TimeValue = COLOR_CHANGE_DURATION) {
			// ArgbEvaluator interpolates each channel between the two colours, and each update
			// replaces the background with a plain colour, dropping any drawable background.
			val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), oldColor, newColor)
			colorAnimation.duration = duration.toMilliseconds
			colorAnimation.addUpdateListener { animator -> view.setBackgroundColor((animator.animatedValue as Int)) }
			colorAnimation.start()
		}
	}

}
