package ch.beekeeper.sdk.ui.utils.restarter

import io.realm.OrderedCollectionChangeSet

// Adapts a no-argument listener to a change-set callback, ignoring the change set
internal class ChangeSetListener(private val listener: () -> Unit) : (OrderedCollectionChangeSet?) -> Unit {

    /**
     * The change set may be null; it is never read.
     */
    override fun invoke(set: OrderedCollectionChangeSet?) {
        listener()
    }

}
