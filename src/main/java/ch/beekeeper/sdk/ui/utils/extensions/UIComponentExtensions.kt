@file:JvmName("UIComponentExtensions")

package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Application
import android.content.Context

import ch.beekeeper.sdk.ui.dagger.UIComponent
import ch.beekeeper.sdk.ui.dagger.UIComponentProvider

/**
 * Returns the application's UIComponent. Any Context (Activity, Service, a View's context)
 * resolves the same component, because the lookup goes through the application context.
 */
fun provideUIComponent(context: Context): UIComponent {
    return UIComponentProvider.get(context.applicationContext as Application)
}

/**
 * Receiver form of [provideUIComponent]; renamed on the JVM so it does not clash with the
 * function above, which has the same JVM signature.
 */
@JvmName("provideUIComponentFor")
fun Context.provideUIComponent(): UIComponent = provideUIComponent(this)
