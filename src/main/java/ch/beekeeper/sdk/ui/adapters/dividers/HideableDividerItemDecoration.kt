/*
 * Draws list dividers like DividerItemDecoration but skips the ones a position predicate picks.
 * getItemOffsets leaves no space after a hidden item, and onDraw draws each remaining divider
 * inside its child's decorated bounds, so the reserved space and the drawing agree. Both ask
 * isHidden, which maps the view to its adapter position.
 */
package ch.beekeeper.sdk.ui.adapters.dividers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * A [DividerItemDecoration] that leaves out the divider after the items at the adapter positions for which
 * [shouldHideDividerForPosition] is true.
 */
class HideableDividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val shouldHideDividerForPosition: (Int) -> Boolean
) : DividerItemDecoration(context, orientation) {

    /**
     * Reused for every child in onDraw, so drawing allocates no Rect per frame.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isHidden(view, parent)) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn without a divider drawable or a layout manager.
        val divider = drawable ?: return
        if (parent.layoutManager == null) return

        canvas.save()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isHidden(child, parent)) continue

            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == VERTICAL) {
                // The divider fills the end of the child's decorated bounds, which
                // super.getItemOffsets reserved, and follows the child's translation during
                // animations; e.g. bounds bottom 200 and a divider 2 high give top 198.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + child.translationX.roundToInt()
                val left = right - divider.intrinsicWidth
                divider.setBounds(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            divider.draw(canvas)
        }
        canvas.restore()
    }

    private fun isHidden(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps its divider.
        return position != RecyclerView.NO_POSITION && shouldHideDividerForPosition(position)
    }

}
