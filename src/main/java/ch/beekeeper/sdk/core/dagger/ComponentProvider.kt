/*
 * Builds the component on the first get and caches it, so later calls return that same instance
 * and ignore their application argument.
 */
package ch.beekeeper.sdk.core.dagger

import android.app.Application
import dagger.android.AndroidInjector

abstract class ComponentProvider<T : AndroidInjector<Application>> {

    private var component: T? = null

    fun get(application: Application): T {
        return component ?: initComponent(application).also {
            component = it
        }
    }

    abstract fun initComponent(application: Application): T

}
