/*
 * Supplies Glide transitions so that only images fetched over the network fade in over 300 ms.
 * Images from memory, disk or local sources appear at once. One lazily built transition is reused
 * for every remote load, and isFirstResource plays no part in the choice.
 */
package ch.beekeeper.sdk.core.utils.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition

internal class CrossFadeTransitionFactory : DrawableCrossFadeFactory(DEFAULT_DURATION_MS, CROSS_FADE_ENABLED) {

    private val resourceTransition: DrawableCrossFadeTransition by lazy {
        DrawableCrossFadeTransition(DEFAULT_DURATION_MS, CROSS_FADE_ENABLED)
    }

    override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> =
        when (dataSource) {
            DataSource.REMOTE -> resourceTransition
            else -> NoTransition.get()
        }

    companion object {
        private const val CROSS_FADE_ENABLED = true
        private const val DEFAULT_DURATION_MS = 300
    }
}
