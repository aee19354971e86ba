/*
 * Subclasses get injection from DaggerIntentService and share the binding lifecycle defined below.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.sdk.core.utils.extensions.context
import ch.beekeeper.sdk.core.utils.services.ServiceConnectionManager

import dagger.android.DaggerIntentService

/**
 * Handles automatic binding of [XMPPSessionService] while this service is alive.
 */
abstract class XMPPBoundIntentService(name: String) : DaggerIntentService(name) {

    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var connectionManager: ServiceConnectionManager<XMPPSessionService>

    override fun onCreate() {
        super.onCreate()
        connectionManager = ServiceConnectionManager(context, XMPPSessionService::class.java)
        connectionManager.bindService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding runs after the parent's teardown and relies on onCreate having set
        // connectionManager.
        connectionManager.unbindService()
    }
}
