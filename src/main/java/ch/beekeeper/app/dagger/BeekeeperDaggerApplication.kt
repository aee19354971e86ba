/*
 * Builds the app's Dagger component from the UI and chat components and hands it to
 * DaggerApplication, which uses it to inject the application.
 */
package ch.beekeeper.app.dagger

import ch.beekeeper.features.chat.dagger.ChatComponentProvider
import ch.beekeeper.sdk.ui.dagger.UIComponentProvider

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

abstract class BeekeeperDaggerApplication : DaggerApplication() {

    /**
     * Built lazily on the first request and reused afterwards, so the graph is created once per
     * application instance.
     */
    private val appComponent by lazy {
        DaggerAppComponent.builder()
                .application(this)
                .uiComponent(UIComponentProvider.get(this))
                .chatComponent(ChatComponentProvider.get(this))
                .build()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return appComponent
    }
}
