package ch.beekeeper.sdk.core.utils.services

import android.content.Intent

/**
 * A service that hands itself to the components binding it, through a [ServiceBinder].
 */
interface Bindable<T> {
    fun onBind(intent: Intent): ServiceBinder<T>
}
