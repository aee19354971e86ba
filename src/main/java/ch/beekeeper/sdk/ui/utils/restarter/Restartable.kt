package ch.beekeeper.sdk.ui.utils.restarter

import io.realm.OrderedCollectionChangeSet

/**
 * Something that runs between [start] and [stop] and can be started again after a stop,
 * e.g. a listener registration owned by a [Restarter] that follows the host's start/stop lifecycle.
 */
interface Restartable {

    fun start()

    fun stop()

}

typealias ListChangeLambdaListener = (OrderedCollectionChangeSet?) -> Unit

typealias SingleItemChangeLambdaListener<T> = (OrderedCollectionChangeSet?) -> Unit
