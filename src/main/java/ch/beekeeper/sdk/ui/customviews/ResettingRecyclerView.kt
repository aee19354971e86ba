/*
 * Keeps this list from holding on to its adapter after it leaves the window, and turns off change
 * animations for item updates.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * RecyclerView that resets itself on being detached from the window.
 */
internal class ResettingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Only a SimpleItemAnimator has this switch; with any other animator, or none, the cast gives
     * null and nothing changes.
     */
    init {
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because the adapter is cleared, a caller that attaches this view again must set a new
        // one.
        adapter = null
    }
}
