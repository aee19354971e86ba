/*
 * Starts the given service class with an explicit Intent. Any exception from startService is
 * logged under the concrete subclass's name instead of being thrown to the caller.
 */
package ch.beekeeper.sdk.core.services

import android.app.Service
import android.content.Context
import android.content.Intent

import ch.beekeeper.sdk.core.logging.Logging

abstract class ServiceStarter<T : Service>(
    private val context: Context,
    private val serviceClass: Class<T>
) {
    fun startService() {
        runCatching {
            context.startService(Intent(context, serviceClass))
        }.onFailure {
            Logging.exception(this::class.java.name, it)
        }
    }
}
