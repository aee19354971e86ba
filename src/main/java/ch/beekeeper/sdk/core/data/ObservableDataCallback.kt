package ch.beekeeper.sdk.core.data

import io.realm.OrderedCollectionChangeSet

/**
 * Listener of [ObservableData] changes. The change set is null when the data changed as a whole
 * (e.g. a wrapped list was swapped) or the source has no fine-grained changes.
 */
typealias ObservableDataCallback = (OrderedCollectionChangeSet?) -> Unit
