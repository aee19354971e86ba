/*
 * Binds a live ListData collection to the header/footer adapter and passes its change sets to
 * handleChangeSet. setItems detaches the listener from the old collection but doesn't attach one
 * to the new collection. start must follow to register the listener, force a full refresh and
 * start the restarter, and stop undoes both.
 */
package ch.beekeeper.sdk.ui.adapters

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.ui.utils.extensions.handleChangeSet
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter

import io.realm.OrderedCollectionChangeSet

abstract class ListDataAdapter<T : Any> : HeaderFooterAdapter<T>(), Restartable {

    protected var items: ListData<T>? = null
        private set
    private var isScrollOnInsertion = false
    protected val restarter = Restarter()
    /**
     * Held in one field so addChangeListener and removeChangeListener receive the same instance.
     */
    private val changeListener: (OrderedCollectionChangeSet?) -> Unit = ::onDataChanged

    override fun getCount(): Int =
        items?.count ?: 0

    override fun getItemAt(position: Int): T =
        items!![position]

    protected open fun isScrollOnInsertion(): Boolean =
        isScrollOnInsertion

    fun setItems(items: ListData<T>) {
        stop()
        this.items = items
        notifyDataSetChanged()
    }

    override fun start() {
        items?.apply {
            addChangeListener(changeListener)
            onDataChanged()
        }
        restarter.start()
    }

    override fun stop() {
        items?.removeChangeListener(changeListener)
        restarter.stop()
    }

    private fun onDataChanged(changeSet: OrderedCollectionChangeSet? = null) {
        handleChangeSet(changeSet, isScrollOnInsertion(), ::getPositionForIndex)
    }
}
