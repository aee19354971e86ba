/*
 * Builds the UI component for an application by binding that Application and the core component
 * that CoreComponentProvider returns for it.
 */
package ch.beekeeper.sdk.ui.dagger

import android.app.Application

import ch.beekeeper.sdk.core.dagger.ComponentProvider
import ch.beekeeper.sdk.core.dagger.CoreComponentProvider

object UIComponentProvider : ComponentProvider<UIComponent>() {
    override fun initComponent(application: Application): UIComponent {
        return DaggerUIComponent.builder()
            .application(application)
            .coreComponent(CoreComponentProvider.get(application))
            .build()
    }
}
