/*
 * Builds the ChatComponent for the base ComponentProvider, first fetching the UIComponent for the
 * same Application so the chat graph can use the bindings it exposes.
 */
package ch.beekeeper.features.chat.dagger

import android.app.Application

import ch.beekeeper.sdk.core.dagger.ComponentProvider
import ch.beekeeper.sdk.ui.dagger.UIComponentProvider

object ChatComponentProvider : ComponentProvider<ChatComponent>() {

    override fun initComponent(application: Application): ChatComponent =
        DaggerChatComponent.builder()
            .application(application)
            .uiComponent(UIComponentProvider.get(application))
            .build()
}
