/*
 * Loads further or earlier pages from a DataIterator when a linear list is scrolled near either
 * end. Each scroll event checks both ends, and a passing check posts the iterator call to a
 * handler. The resulting subscription is owned by the destroyer, so destroy() disposes it together
 * with the handler. The iterator's onNext and onPrev callbacks re-run the matching check after
 * each step, so loading continues while the threshold is still met. onError halts both directions
 * until onReset.
 */
package ch.beekeeper.sdk.ui.adapters.scrolllisteners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition
import ch.beekeeper.sdk.ui.utils.tasks.DestroyableHandler

@Deprecated("Use PaginationScrollListener instead")
class EndlessScrollListener(
    private val iterator: DataIterator,
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int
) : RecyclerView.OnScrollListener(), Destroyable {

    private val destroyer = Destroyer()
    private val handler: DestroyableHandler = destroyer.own(DestroyableHandler())

    private val loadNextRunnable = Runnable { loadNextIfNecessary() }
    private val loadPrevRunnable = Runnable { loadPrevIfNecessary() }

    /**
     * Set by onError and cleared by onReset; while true, neither direction loads.
     */
    private var stopped = false

    private val loading: Boolean
        get() = iterator.isLoading

    init {
        // The re-checks are posted to the handler rather than run inside the iterator callback.
        iterator.onNext { handler.post(loadNextRunnable) }
        iterator.onPrev { handler.post(loadPrevRunnable) }
        iterator.onReset { stopped = false }
        iterator.onError { stopped = true }
    }

    private fun isCurrentlyAbleToLoadNext(): Boolean {
        if (loading || stopped || !iterator.hasNext()) {
            return false
        }

        val visibleItemPosition = layoutManager.lastVisiblePosition ?: return false
        val totalItemCount = layoutManager.itemCount

        // With threshold 5 and 20 items, last visible 16 gives 21 > 20 and loads, while last
        // visible 15 gives 20, which does not load.
        return totalItemCount > 0 && visibleItemPosition + threshold > totalItemCount
    }

    private fun isCurrentlyAbleToLoadPrev(): Boolean {
        if (loading || stopped || !iterator.hasPrev()) {
            return false
        }

        val firstVisibleItem = layoutManager.firstVisiblePosition ?: return false

        // With threshold 5, first visible 4 gives -1 and loads, while first visible 5 gives 0,
        // which does not.
        return layoutManager.itemCount > 0 && firstVisibleItem - threshold < 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        loadNextIfNecessary()
        loadPrevIfNecessary()
    }

    private fun loadNextIfNecessary(): Boolean {
        return if (isCurrentlyAbleToLoadNext()) {
            // Both subscribe handlers are empty, so results and errors are dropped here, and
            // ownedBy ties the subscription to the destroyer.
            handler.post {
                iterator.next()
                    .subscribe({}, {})
                    .ownedBy(destroyer)
            }
            true
        } else false
    }

    private fun loadPrevIfNecessary(): Boolean {
        return if (isCurrentlyAbleToLoadPrev()) {
            handler.post {
                iterator.prev()
                    .subscribe({}, {})
                    .ownedBy(destroyer)
            }
            true
        } else false
    }

    override fun destroy() {
        destroyer.destroy()
    }

}
