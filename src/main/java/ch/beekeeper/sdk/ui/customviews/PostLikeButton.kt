/*
 * Provides a like toggle built on CircularButton, whose colour and content description follow the
 * liked state.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.R

class PostLikeButton @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : CircularButton(context, attrs, defStyleAttr) {

    /**
     * Null means no state has been set yet, so the first assignment after creation or reset
     * changes the colour without animation.
     */
    private var liked: Boolean? = null

    var isLiked: Boolean
        get() = liked == true
        set(newValue) {
            if (newValue == liked) {
                return
            }

            animateOnColorChange = liked != null
            liked = newValue
            colored = newValue
            updateContentDescription()
        }

    init {

        iconResource = R.drawable.ic_thumb_up_filled
        updateContentDescription()
    }

    fun reset() {
        // Clears only the stored state; the colour and description stay until the next isLiked
        // assignment, which then does not animate.
        liked = null
    }

    private fun updateContentDescription() {
        val desc = if (isLiked) R.string.btn_like else R.string.btn_unlike
        updateContentDescription(context.getString(desc))
    }
}
