package ch.beekeeper.sdk.core.utils

import android.content.Context

/**
 * A piece of start-up work of a feature module (tab registration, routes, service binding). It is
 * created with its no-argument constructor and run once with the application context.
 */
interface BaseInitializer {
    fun create(context: Context)
}
