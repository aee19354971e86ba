/*
 * Dependency-injection helpers: fetching the CoreComponent for any Context through its
 * Application, and running dagger.android member injection on activities and services.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context

import ch.beekeeper.sdk.core.dagger.CoreComponent
import ch.beekeeper.sdk.core.dagger.CoreComponentProvider

import dagger.android.AndroidInjection

internal fun provideCoreComponent(context: Context): CoreComponent {
    // Casting the application context means a context whose application context is not an
    // Application throws ClassCastException.
    return CoreComponentProvider.get(context.applicationContext as Application)
}

internal fun Activity.injectDependencies() {
    AndroidInjection.inject(this)
}

internal fun Service.injectDependencies() {
    AndroidInjection.inject(this)
}
