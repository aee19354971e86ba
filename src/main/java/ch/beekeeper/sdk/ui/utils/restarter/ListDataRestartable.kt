/*
 * Attaches the listener on start and notifies right away so current contents arrive; stop detaches
 * it.
 */
package ch.beekeeper.sdk.ui.utils.restarter

import ch.beekeeper.sdk.core.data.ListData

class ListDataRestartable<T>(private val data: ListData<T>, private val listener: ListChangeLambdaListener) : Restartable {

    override fun start() {
        data.addChangeListener(listener)
        data.notifyChangeListeners()
    }

    override fun stop() {
        data.removeChangeListener(listener)
    }

}
