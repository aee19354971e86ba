/*
 * Holds the XMPP connected flag as a ConnectivityMonitor: setConnected updates it and emits on
 * connectivityChanges only when the value actually changes.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.dagger.ChatScope
import ch.beekeeper.sdk.core.network.ConnectivityMonitor

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

@ChatScope
class XMPPConnectionMonitor @Inject constructor() : ConnectivityMonitor {

    /**
     * Starts at false and replays the latest value, so a new subscriber gets the current state at
     * once.
     */
    private val connectivityChangesSubject = BehaviorSubject.createDefault(false)

    /**
     * Renames the JVM getter so it does not clash with the isConnected() function below.
     */
    @get:JvmName("isConnectedState")
    var isConnected: Boolean = false
        private set

    override val connectivityChanges: Observable<Boolean>
        get() = connectivityChangesSubject

    override fun isConnected(): Boolean = isConnected

    fun setConnected(value: Boolean) {
        // Repeated calls with the same value emit nothing, so subscribers see only transitions.
        if (isConnected != value) {
            isConnected = value
            connectivityChangesSubject.onNext(value)
        }
    }
}
