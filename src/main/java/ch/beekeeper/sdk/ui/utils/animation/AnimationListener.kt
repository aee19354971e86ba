package ch.beekeeper.sdk.ui.utils.animation

import android.view.animation.Animation

/**
 * An [Animation.AnimationListener] that does nothing, so subclasses override only what they need.
 */
open class AnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

}
