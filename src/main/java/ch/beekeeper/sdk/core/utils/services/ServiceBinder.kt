package ch.beekeeper.sdk.core.utils.services

import android.os.Binder

/**
 * A local binder that gives bound clients direct access to the service instance.
 */
class ServiceBinder<T>(val service: T) : Binder()
