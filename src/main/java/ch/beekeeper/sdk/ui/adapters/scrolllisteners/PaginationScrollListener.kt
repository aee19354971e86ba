/*
 * Turns the scroll position of an OverScrollLayoutManager into pagination events named by screen
 * direction. Each scroll event after the first checks whether the last visible item is within
 * itemThreshold of the end, or otherwise whether the first is within it of the start. It emits the
 * matching CLOSE_TO event, with top and bottom swapped for a reversed layout. Events are
 * throttled, and observe() subscribes one consumer to them and to the layout manager's own events,
 * bound to a lifecycle owner.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class PaginationScrollListener(
    private val layoutManager: OverScrollLayoutManager,
    private val itemThreshold: Int = DEFAULT_THRESHOLD
) : RecyclerView.OnScrollListener() {

    /**
     * Never reset, so only the first onScrolled of this instance is skipped.
     */
    private var firstEventIgnored = false

    private val eventSubject = PublishSubject.create<PaginationEvent>()

    /**
     * The first event passes at once, and later events within each 200 ms window collapse to the
     * most recent one.
     */
    private val events = eventSubject
        .throttleLatest(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS, true)

    fun observe(lifecycleOwner: LifecycleOwner, onEvent: Consumer<PaginationEvent>) {
        // The layout manager's events reach the consumer without this throttling.
        events.observe(lifecycleOwner, onEvent)
        layoutManager.events.observe(lifecycleOwner, onEvent)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!firstEventIgnored) {
            // the very first scroll event is skipped
            firstEventIgnored = true
            return
        }
        checkIfCloseToBottom()
    }

    private fun checkIfCloseToBottom() {
        val firstVisibleItemPosition = layoutManager.firstVisiblePosition ?: return
        val lastVisibleItemPosition = layoutManager.lastVisiblePosition ?: return
        val totalItemCount = layoutManager.itemCount

        // The end check wins. With threshold 10 and 8 items, both checks hold but only the end
        // event fires. With 25 items, last visible 16 gives 26 > 25.
        if (totalItemCount > 0 && lastVisibleItemPosition + itemThreshold > totalItemCount) {
            onCloseToEnd()
        } else if (firstVisibleItemPosition - itemThreshold < 0) {
            onCloseToStart()
        }
    }

    private fun onCloseToStart() {
        // With reverseLayout set, the adapter's start is drawn at the bottom, so nearing it means
        // nearing the bottom.
        val event = if (layoutManager.reverseLayout) {
            PaginationEvent.CLOSE_TO_BOTTOM
        } else {
            PaginationEvent.CLOSE_TO_TOP
        }
        eventSubject.onNext(event)
    }

    private fun onCloseToEnd() {
        val event = if (layoutManager.reverseLayout) {
            PaginationEvent.CLOSE_TO_TOP
        } else {
            PaginationEvent.CLOSE_TO_BOTTOM
        }
        eventSubject.onNext(event)
    }

    /**
     * This class itself emits only the CLOSE_TO values, and the OVER_SCROLL values can reach
     * observers only through layoutManager.events.
     */
    enum class PaginationEvent {
        CLOSE_TO_TOP,
        CLOSE_TO_BOTTOM,
        OVER_SCROLL_TOP,
        OVER_SCROLL_BOTTOM
    }

    companion object {
        const val DEFAULT_THRESHOLD = 10
        private const val THROTTLE_TIMEOUT = 200L
    }

}
