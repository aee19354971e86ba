package ch.beekeeper.sdk.ui.utils.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates the width of [view] from its current width to [newWidth] pixels.
 */
class ResizeWidthAnimation(private val view: View, private val newWidth: Int) : Animation() {

    private val startWidth = view.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.width = startWidth + ((newWidth - startWidth) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true

}
