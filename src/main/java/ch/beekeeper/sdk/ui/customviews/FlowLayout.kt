/*
 * Lays out adapter-supplied item views left to right, wrapping them into rows, and treats an
 * optional tail view as the last child. onMeasure first syncs the children with the adapter:
 * removeSurplus trims extra children, and addViews reuses or creates views by position. It then
 * measures the children and, in singleLine mode, replaces the first child that overflows, along
 * with everything after it, with an abbreviation view that the adapter provides. onLayout repeats
 * the same row arithmetic over the measured sizes to place each child. Adapter change events post
 * one coalesced requestLayout, which drives the next measure pass.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.adapters.FlowLayoutAdapter
import io.reactivex.disposables.Disposable
import kotlin.math.max

open class FlowLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    // The old subscription is disposed before the new adapter is stored, so only the current
    // adapter can trigger relayouts. Setting null leaves no subscription.
    open var adapter: FlowLayoutAdapter? = null
        set(value) {
            subscription?.dispose()
            field = value
            subscription = value?.onDataChanged?.subscribe { onDataChanged() }
        }

    // This is the number of children the layout expects: for example, 5 adapter items plus a tail
    // view gives 6. removeSurplus trims the children down to this.
    val count: Int get() = (adapter?.count ?: 0) + if (tailView != null) 1 else 0

    var paddingVertical = 0
    var paddingHorizontal = 0
    var tailView: View? = null
    var abbreviationView: View? = null
    var singleLine: Boolean = false
    var stretchTailView = false

    private var subscription: Disposable? = null
    // The Runnable is kept in a field so onDataChanged can cancel a pending instance before
    // posting it again.
    private val requestLayout =
        object : Runnable {
            override fun run() {
                requestLayout()
            }
        }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // With nothing to show, the view takes zero size and its children are left untouched.
        if ((adapter == null || adapter!!.count == 0) &&
            tailView == null
        ) {
            setMeasuredDimension(0, 0)
            return
        }

        var x = paddingLeft
        var y = paddingTop
        var totalHeight = 0
        var rowHeight = 0
        // resolveSize returns the spec size when it is EXACTLY, min(100, size) when it is AT_MOST,
        // and 100 when it is UNSPECIFIED. Rows wrap against this width.
        val desiredWidth = View.resolveSize(100, widthMeasureSpec)

        // Children are trimmed and the abbreviation is removed before addViews runs, because
        // addViews matches child indexes directly to adapter positions.
        removeSurplus()
        removeView(abbreviationView)
        addViews()

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)

            // gone children are ignored
            if (child.visibility == View.GONE) {
                continue
            }

            // The child specs subtract only the outer padding; the paddingHorizontal gaps are
            // added to x separately.
            child.measure(
                getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, child.layoutParams.width),
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, child.layoutParams.height),
            )

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Right padding is included in the overflow test. For example, with desiredWidth 300,
            // x 250, a child 40 wide and paddingRight 16, the total is 306, which is over 300, so
            // the row overflows.
            if (x + childWidth + paddingRight > desiredWidth) {
                if (singleLine) {
                    removeView(child)

                    if (abbreviationView == null) {
                        // With an adapter count of 10 and an overflow at child 4, the index is 10
                        // - 4 = 6. At i = 0 or 1, the index is 9.
                        val index = adapter!!.count - max(1, i)
                        abbreviationView = adapter!!.getAbbreviationView(this, index)
                    }

                    val view = abbreviationView!!
                    addView(view, i)

                    // j never changes, but each removeViewAt shifts the later children down, so
                    // the loop deletes every child after the abbreviation.
                    var j = i + 1
                    while (j < childCount) {
                        removeViewAt(j)
                    }

                    view.measure(
                        getChildMeasureSpec(
                            widthMeasureSpec,
                            paddingLeft + paddingRight,
                            view.layoutParams.width,
                        ),
                        getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, view.layoutParams.height),
                    )

                    val moreWidth = view.measuredWidth
                    rowHeight = max(view.measuredHeight, rowHeight)

                    // If the abbreviation still does not fit, either the previous child is dropped
                    // or the first child is narrowed so that it shares the row with the
                    // abbreviation.
                    if (x + moreWidth + paddingRight > desiredWidth) {
                        if (i > 1) {
                            removeView(getChildAt(i - 1))
                        } else {
                            val firstView = getChildAt(0)
                            // With a width of 300, an abbreviation 60 wide, paddings of 16 on each
                            // side and a gap of 8, the first child gets 300 - 60 - 16 - 16 - 8 =
                            // 200. This value is written into the child's own layout params.
                            firstView.layoutParams.width = desiredWidth - moreWidth - paddingLeft - paddingRight - paddingHorizontal

                            firstView.measure(
                                getChildMeasureSpec(
                                    widthMeasureSpec,
                                    paddingLeft + paddingRight,
                                    firstView.layoutParams.width,
                                ),
                                getChildMeasureSpec(
                                    heightMeasureSpec,
                                    paddingTop + paddingBottom,
                                    firstView.layoutParams.height,
                                ),
                            )
                        }
                    }
                    // No later child is measured once the abbreviation has been placed.
                    break
                } else { // Wrap to next line
                    // The new row starts at paddingLeft and moves down by the finished row's
                    // height plus the vertical gap.
                    x = paddingLeft
                    y += paddingVertical + rowHeight
                    rowHeight = childHeight
                }
            }
            rowHeight = max(childHeight, rowHeight)
            x += childWidth + paddingHorizontal
        }

        // The total height is the bottom of the last row plus the bottom padding, then resolved
        // against the height spec.
        totalHeight += y + rowHeight + paddingBottom
        totalHeight = resolveSize(totalHeight, heightMeasureSpec)

        setMeasuredDimension(desiredWidth, totalHeight)
    }

    // Each existing child at position i is handed to the adapter for reuse, except the tail slot.
    // With 3 items and children [a, b, tail], a and b are reused, and item 2 is inserted at index
    // 2, ahead of the tail.
    private fun addViews() {
        val adapter = adapter ?: return

        for (i in 0 until adapter.count) {
            val useOldView = i < childCount - if (tailView != null) 1 else 0
            val oldChild = if (useOldView) getChildAt(i) else null
            val newChild = adapter.getItemView(oldChild, this, i)
            if (!useOldView) {
                addView(newChild, i)
            }
        }
    }

    // Children are removed from the end while skipping the last one when a tail view is set. With
    // count 4 and 6 children, indexes 4 and then 3 are removed, and the tail ends up at index 3.
    private fun removeSurplus() {
        while (count < childCount) {
            removeViewAt(childCount - 1 - if (tailView == null) 0 else 1)
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        var x = paddingLeft
        var y = paddingTop
        val realWidth = right - left

        val count = childCount
        var rowHeight = 0
        for (i in 0 until count) {
            val child = getChildAt(i)

            // gone children are ignored
            if (child.visibility == View.GONE) {
                continue
            }

            var childWidth = child.measuredWidth
            var childHeight = child.measuredHeight

            // The abbreviation never wraps. It stretches to the right edge and is at least as tall
            // as its row.
            if (child == abbreviationView) {
                childWidth = realWidth - x - paddingRight
                childHeight = max(childHeight, rowHeight)
            } else if (x + childWidth + paddingRight > realWidth) {
                // Wrap to next line
                x = paddingLeft
                y += paddingVertical + rowHeight
                rowHeight = childHeight
            }
            rowHeight = max(childHeight, rowHeight)

            // A stretched tail fills the rest of its row, measured after any wrap.
            if (child === tailView && stretchTailView) {
                childWidth = realWidth - x - paddingRight
            }

            child.layout(x, y, x + childWidth, y + childHeight)
            x += childWidth + paddingHorizontal
        }
    }

    private fun onDataChanged() {
        // Removing before posting means at most one layout request is pending, however many change
        // events arrive.
        synchronized(this) {
            removeCallbacks(requestLayout)
            post(requestLayout)
        }
    }
}
