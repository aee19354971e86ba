/*
 * Reserves space under each list item except the adapter's last one and paints the divider into
 * that space. getItemOffsets and onDraw both ask isLast, so the gaps and the drawing stay in step,
 * and the gap height is the drawable's intrinsic height.
 */
package ch.beekeeper.sdk.ui.customviews

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] below every item of a vertical list but the last.
 */
class SimpleDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    /**
     * Walks only the children currently laid out, not every adapter item.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The top of the space that getItemOffsets reserved below this child.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val itemCount = parent.adapter?.itemCount ?: 0
        // With 5 items, only position 4 gets no divider; a view with no adapter position reports
        // -1, which matches only when the adapter is empty or missing.
        return parent.getChildAdapterPosition(view) == itemCount - 1
    }

}
