/*
 * Shows a horizontal scroller with one card per medium of the adapter's post and snaps to whole
 * items. onMeasure grows the card list or hides cards to match the adapter count. onLayout reads
 * the adapter's current item and binds images for a small window of items around it. Touch
 * handling either snaps to the next or previous item or hands the gesture to the parent.
 * activeItem, the adapter's currentItem and hasImage (the indexes that are currently bound) are
 * kept in step. The owner must set itemWidth for scroll destinations to land on items.
 */
package ch.beekeeper.sdk.ui.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat
import ch.beekeeper.sdk.ui.utils.extensions.children
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.math.absoluteValue

class PostGalleryView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    companion object {
        private const val SMOOTH_SCROLL_DURATION = 300L
        /**
         * Compared against GestureDetector fling velocity, which is in pixels per second.
         */
        private const val FLING_THRESHOLD = 3000
        private const val SWIPE_PAGE_ON_FACTOR = 10
    }

    private val container: LinearLayout
    var adapter: PostGalleryAdapter? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // When the post changes, the view forgets its bound indexes and relayouts; onMeasure
            // then resizes the card list and onLayout rebinds the cards.
            value?.dataChangedListener = {
                hasImage.clear()
                if (!isLayoutRequested) {
                    requestLayout()
                }
            }
            // Restores the remembered position. The scroll is posted so it runs after layout, when
            // the scroll range exists.
            activeItem = adapter!!.currentItem
            hasImage.clear()
            post {
                scrollTo(getScrollDestinationX(activeItem), 0)
            }
        }
    var itemWidth: Int = 0
        set(width) {
            field = width
            // A drag must be longer than a tenth of the item width to change pages; for example,
            // an itemWidth of 800 gives a minFactor of 80 px.
            minFactor = field / SWIPE_PAGE_ON_FACTOR
        }

    private val flingDetector: GestureDetectorCompat
    private var prevScrollX: Float = 0.toFloat()
    private var prevScrollY: Float = 0.toFloat()
    private var activeItem: Int = 0
    private var allowParentScrolling: Boolean = false
    private var minFactor: Int = 0
    private val hasImage = HashSet<Int>()

    val imageCount: Int
        get() = adapter?.count ?: 0

    init {

        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        clipChildren = false
        clipToPadding = false
        container = LinearLayout(context)
        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        container.layoutParams = layoutParams
        addView(container)
        flingDetector = GestureDetectorCompat(context, GalleryGestureListener())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        adapter?.apply {
            val count = this.count
            // Children beyond count are unbound and hidden but not removed, so a later post with
            // more media can reuse them.
            var i = count
            while (i < container.childCount) {
                adapter!!.clearView(container.getChildAt(i) as MediumCardView)
                container.getChildAt(i).setVisible(false)
                i++
            }
            // Existing children are only made visible again; the view returned by getItemView is
            // added only for indexes past the current children.
            for (i in 0 until count) {
                val reuse = i < container.childCount
                val view = if (reuse) container.getChildAt(i) as MediumCardView? else null
                val newView = adapter!!.getItemView(view)
                if (reuse) {
                    view!!.setVisible(true)
                } else {
                    container.addView(newView)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        adapter?.apply {
            // The adapter's currentItem overrides the local value on every layout, so a position
            // saved per post is restored.
            activeItem = currentItem
        }
        updateImages(activeItem)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Once onInterceptTouchEvent has handed the gesture to the parent, this view ignores
        // events until the next ACTION_DOWN resets the flag.
        if (allowParentScrolling) {
            return false
        }
        val gestureEaten = flingDetector.onTouchEvent(event)
        val scrollX = event.x.toInt()
        return when (event.actionMasked) {
            // dx is the finger's travel since ACTION_DOWN. With a minFactor of 80, a drag of -120
            // px advances one item and a drag of 50 px snaps back. If a fling already paged, the
            // view only snaps to that item.
            MotionEvent.ACTION_UP -> {
                val dx = scrollX - prevScrollX
                if (dx.absoluteValue > minFactor && !gestureEaten) {
                    scrollToActiveItem(dx)
                } else {
                    scrollToActiveItem(0f)
                }
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                prevScrollX = ev.x
                prevScrollY = ev.y
                allowParentScrolling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - prevScrollX
                val deltaY = ev.y - prevScrollY
                // Only mostly horizontal moves are checked. The parent takes the gesture when the
                // content fits within the view or the scroll already sits at the edge in the drag
                // direction.
                if (deltaX != 0f && deltaX.absoluteValue > deltaY.absoluteValue) {
                    val child = getChildAt(0)
                    val width = child.width
                    val w = this.width
                    if (width <= w) {
                        allowParentScrolling = true
                        return false
                    }
                    val scrollX = this.scrollX
                    // Covers a leftward drag at the right end or a rightward drag at the left end.
                    if (deltaX < 0 && w + scrollX >= width || deltaX > 0 && scrollX <= 0) {
                        allowParentScrolling = true
                        return false
                    }
                    allowParentScrolling = false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun scrollToActiveItem(velocityX: Float) {
        val count = adapter?.count ?: 0
        // A negative value means the finger moved left, so the gallery advances. The index stays
        // within 0 to count minus 1, and any other value keeps the current item.
        if (velocityX < 0 && activeItem < count - 1) {
            activeItem++
        }
        if (velocityX > 0 && activeItem > 0) {
            activeItem--
        }
        adapter?.currentItem = activeItem
        smoothScrollTo(getScrollDestinationX(activeItem))
        updateImages(activeItem)
    }

    /**
     * Subtracts the left padding; for example, with an itemWidth of 800 and a paddingLeft of 40,
     * item 2 scrolls to 1560.
     */
    private fun getScrollDestinationX(position: Int): Int = position * itemWidth - paddingLeft

    private fun smoothScrollTo(x: Int) {
        with(ObjectAnimator.ofInt(this, "scrollX", x)) {
            interpolator = DecelerateInterpolator()
            duration = SMOOTH_SCROLL_DURATION
            start()
        }
    }

    private fun updateImages(position: Int) {
        adapter?.apply {
            // Keeps the active item, one item before it and two after it bound, and unbinds every
            // other index. For example, position 5 with count 10 binds items 4 to 7. With count 0
            // the range 0..-1 is empty.
            val lower = Math.max(position - 1, 0)
            val upper = Math.min(position + 2, this.count - 1)
            for (i in lower..upper) {
                // Skipping indexes already in hasImage avoids rebinding cards that already show
                // their medium.
                if (!hasImage.contains(i)) {
                    applyPhotoToView(container.getChildAt(i) as MediumCardView, i)
                    hasImage.add(i)
                }
            }
            val iterator = hasImage.iterator()

            while (iterator.hasNext()) {
                val i = iterator.next()
                if (i < lower || i > upper) {
                    clearView(container.getChildAt(i) as MediumCardView)
                    iterator.remove()
                }
            }
        }
    }

    private inner class GalleryGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * A fast horizontal fling pages one item at once; slower flings fall through to the
         * distance check on ACTION_UP.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (velocityX.absoluteValue > FLING_THRESHOLD) {
                scrollToActiveItem(velocityX)
                return true
            }
            return false
        }
    }

    fun clearBitmaps() {
        adapter?.apply {
            // Unbinds every card and empties hasImage, so the next updateImages binds the cards
            // again; does nothing without an adapter.
            container.children.forEach {
                clearView(it as MediumCardView)
            }
            hasImage.clear()
        } ?: return
    }
}
