/*
 * Detects vertical over-scroll while the user drags a list and publishes a top or bottom event
 * once scrolling comes to rest. scrollVerticallyBy records the most recent over-scroll direction,
 * but only while dragging. onScrollStateChanged tracks the state and, on reaching idle, emits the
 * recorded event and clears it. Subscribers receive these events throttled to one per 500 ms.
 */
package ch.beekeeper.sdk.ui.adapters.layoutmanagers

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener.PaginationEvent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class OverScrollLayoutManager(context: Context) : NPALinearLayoutManager(context) {

    companion object {
        private const val THROTTLE_TIMEOUT: Long = 500
    }

    private val eventSubject: PublishSubject<PaginationEvent> = PublishSubject.create()
    /**
     * With emitLast set to true, an event that arrives inside the 500 ms window is still delivered
     * when the window closes.
     */
    val events: Observable<PaginationEvent> = eventSubject.throttleLatest(THROTTLE_TIMEOUT, TimeUnit.MILLISECONDS, true)

    /**
     * Stays null until the first state change, so no over-scroll is recorded before then.
     */
    private var currentScrollState: Int? = null
    private var lastEvent: PaginationEvent? = null

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        currentScrollState = state

        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }

        lastEvent?.run {
            eventSubject.onNext(this)
        }
        // Clearing the event stops a later idle that follows no new drag from emitting the same
        // event again.
        lastEvent = null
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)

        // The part of dy that could not be scrolled while dragging is the over scroll
        currentScrollState?.takeIf { it == RecyclerView.SCROLL_STATE_DRAGGING }?.run {
            // For example, with dy 30 and scrolled 10, overScroll is 20, which records
            // OVER_SCROLL_BOTTOM. A value of zero leaves the previous event unchanged.
            val overScroll = dy - scrolled
            when {
                overScroll > 0 -> lastEvent = PaginationEvent.OVER_SCROLL_BOTTOM
                overScroll < 0 -> lastEvent = PaginationEvent.OVER_SCROLL_TOP
            }
        }

        return scrolled
    }
}
