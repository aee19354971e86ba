/*
 * Reports the range of messages seen on screen as the list scrolls. Scroll events and checkNow()
 * both invoke a DebouncedTask with a 400 ms timeout, which runs the position check. The check maps
 * the first and last visible positions to adapter messages and builds a range. It emits the range
 * on readMessages unless that range is already in a short list of recent ranges. destroy() only
 * destroys the task, and the subject is left open.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.dto.MessageRange
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition
import ch.beekeeper.sdk.ui.utils.tasks.DebouncedTask

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import me.sargunvohra.lib.ktunits.milliseconds

class MessageReadObserver(private val adapter: MessagesAdapter, private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener(), Destroyable {

    private val checkScrollPositionTask = DebouncedTask(::checkScrollPosition, SCROLL_IDLE_TIMEOUT)

    /**
     * A PublishSubject, so subscribers get only the ranges emitted after they subscribe.
     */
    private val readMessagesSubject = PublishSubject.create<MessageRange>()

    private val recentMessageRanges: MutableList<MessageRange> = ArrayList()

    val readMessages: Observable<MessageRange>
        get() = readMessagesSubject

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        checkScrollPositionTask.invoke()
    }

    fun checkNow() {
        checkScrollPositionTask.invoke()
    }

    private fun checkScrollPosition() {
        val firstVisibleItemPosition = layoutManager.firstVisiblePosition ?: return
        val lastVisibleItemPosition = layoutManager.lastVisiblePosition ?: return

        // If either visible position has no item or no message, nothing is emitted for this check.
        val topMessage = adapter.getItem(firstVisibleItemPosition)?.message ?: return
        val bottomMessage = adapter.getItem(lastVisibleItemPosition)?.message ?: return

        // The bottom message id comes first and the top message id second.
        markRangeAsReadIfNeeded(MessageRange(bottomMessage.id, topMessage.id))
    }

    private fun markRangeAsReadIfNeeded(messageRange: MessageRange) {
        // A repeated range is neither emitted again nor moved within the recent list.
        if (recentMessageRanges.contains(messageRange)) {
            return // this message range has already been marked as read recently
        }

        // The oldest range is dropped only once the size exceeds 30, so the list holds at most 31
        // ranges: at 31 one is removed, then the new one is added.
        if (recentMessageRanges.size > MESSAGE_RANGE_CACHE_MAX_SIZE) {
            recentMessageRanges.removeAt(0)
        }

        recentMessageRanges.add(messageRange)

        readMessagesSubject.onNext(messageRange)
    }

    override fun destroy() {
        checkScrollPositionTask.destroy()
    }

    companion object {
        private val SCROLL_IDLE_TIMEOUT = 400.milliseconds
        private const val MESSAGE_RANGE_CACHE_MAX_SIZE = 30
    }

}
