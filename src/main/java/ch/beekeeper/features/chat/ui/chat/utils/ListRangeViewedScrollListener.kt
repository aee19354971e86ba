/*
 * Turns list scrolls, and any insertion reported at the start of the adapter, into a stream of
 * pulses. After 400 ms with no new pulse, the stream reads the layout manager's visible positions
 * and emits them as a VisibleRange. The bind helper attaches both sources on ON_START and detaches
 * them on ON_STOP, so pulses only flow while the owner is started. The subscriber is registered
 * through observe on the lifecycle owner.
 */
package ch.beekeeper.features.chat.ui.chat.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.utils.extensions.observe
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import me.sargunvohra.lib.ktunits.milliseconds

/**
 * Emits a range of indexes of currently visible items after the list has stopped scrolling after a certain time.
 */
class ListRangeViewedScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * A PublishSubject keeps no replay, so only pulses sent after a subscriber attaches reach the
     * debounced chain.
     */
    private val scrollEvents = PublishSubject.create<Unit>()

    /**
     * Each read of this property builds a new debounced chain over the shared subject. Positions
     * are read when the debounce fires, not when the scroll happened.
     */
    val events: Observable<VisibleRange>
        get() = scrollEvents
            .debounce(SCROLL_IDLE_TIMEOUT)
            .map {
                // We want to send range of indexes of completely visible items for correct message marking.
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                // If there are none, we fallback to any visible items
                if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION && lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                    VisibleRange(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition)
                } else {
                    // For example, when a single tall message fills the screen, nothing is
                    // completely visible, so the partly visible positions are used instead.
                    VisibleRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
                }
            }
            .filter { it.firstPosition != RecyclerView.NO_POSITION && it.lastPosition != RecyclerView.NO_POSITION }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        checkOnceScrollingStopped()
    }

    /**
     * This is public so callers other than scrolling, such as the insert listener in bind, can
     * request a check through the same debounce.
     */
    fun checkOnceScrollingStopped() {
        scrollEvents.onNext(Unit)
    }

    data class VisibleRange(
        val firstPosition: Int,
        val lastPosition: Int
    )

    companion object {

        private val SCROLL_IDLE_TIMEOUT = 400.milliseconds

        fun <T : Any> bind(
            lifecycleOwner: LifecycleOwner,
            list: RecyclerView,
            layoutManager: LinearLayoutManager,
            adapter: DiffAdapter<T>,
            onEvent: Consumer<VisibleRange>
        ) {
            val listener = ListRangeViewedScrollListener(layoutManager)
            // This routes insert-at-start notifications from the adapter into the same pulse
            // stream as scrolls.
            val inserListener = object : DiffAdapter.OnItemInsertedAtStartListener {
                override fun onItemInserted() {
                    listener.checkOnceScrollingStopped()
                }
            }

            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onStart() {
                    adapter.addOnItemInsertedAtStartListener(inserListener)
                    list.addOnScrollListener(listener)
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    adapter.removeOnItemInsertedAtStartListener(inserListener)
                    list.removeOnScrollListener(listener)
                }
            })

            // The subscription's lifetime follows lifecycleOwner through observe, separately from
            // the add and remove of listeners above.
            listener.events.observe(lifecycleOwner, onEvent)
        }
    }
}
