package ch.beekeeper.sdk.core.utils.services

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

/**
 * Helper class to facilitate the XMPP service binding via the ServiceConnectionManager
 */
object XMPPServiceHelper {
    /**
     * Must be assigned before bindService is called, otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var bindFunction: (Context, Lifecycle) -> Unit

    fun bindService(activity: ComponentActivity) = bindFunction(activity, activity.lifecycle)
}
