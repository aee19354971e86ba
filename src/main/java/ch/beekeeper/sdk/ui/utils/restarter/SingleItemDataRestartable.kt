/*
 * Registers the lambda on start and notifies at once so the current item is delivered; stop
 * removes it.
 */
package ch.beekeeper.sdk.ui.utils.restarter

import ch.beekeeper.sdk.core.data.SingleItemData

class SingleItemDataRestartable<T>(private val data: SingleItemData<T>, private val listenerLambda: SingleItemChangeLambdaListener<T>) :
    Restartable {

    override fun start() {
        data.addChangeListener(listenerLambda)
        data.notifyChangeListeners()
    }

    override fun stop() {
        data.removeChangeListener(listenerLambda)
    }
}
