@file:JvmName("ChatComponentExtensions")

package ch.beekeeper.features.chat.dagger

import android.app.Application
import android.content.Context

/**
 * Returns the application's ChatComponent. Any Context resolves the same component, because the
 * lookup goes through the application context.
 */
fun provideChatComponent(context: Context): ChatComponent {
    return ChatComponentProvider.get(context.applicationContext as Application)
}

/**
 * Receiver form of [provideChatComponent]; renamed on the JVM so it does not clash with the
 * function above, which has the same JVM signature.
 */
@JvmName("provideChatComponentFor")
fun Context.provideChatComponent(): ChatComponent = provideChatComponent(this)
