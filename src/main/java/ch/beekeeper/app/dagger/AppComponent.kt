/*
 * Declares the root Dagger component that injects the application class. It combines Android
 * injection support with builder modules that create injectors for the activities, fragments,
 * services and broadcast receivers of the SDK UI and chat features. Bindings it does not provide
 * itself come from the UI and chat components.
 */
package ch.beekeeper.app.dagger

import android.app.Application

import ch.beekeeper.app.BeekeeperApplication
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule
import ch.beekeeper.features.chat.dagger.ChatComponent
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule
import ch.beekeeper.features.chat.dagger.ChatServiceBuildersModule
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule
import ch.beekeeper.sdk.ui.dagger.BroadcastReceiverBuildersModule
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule
import ch.beekeeper.sdk.ui.dagger.UIComponent
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * App-scoped bindings live as long as this component, which the application builds once.
 */
@AppScope
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ActivityBuildersModule::class,
        BroadcastReceiverBuildersModule::class,
        FragmentBuildersModule::class,
        CoreServiceBuildersModule::class,
        UIServiceBuildersModule::class,
        ChatActivityBuildersModule::class,
        ChatFragmentBuildersModule::class,
        ChatServiceBuildersModule::class
    ],
    dependencies = [UIComponent::class, ChatComponent::class])
interface AppComponent : AndroidInjector<BeekeeperApplication> {

    @Component.Builder
    interface Builder {

        /**
         * The Application instance is bound directly, so any module can request it.
         */
        @BindsInstance
        fun application(application: Application): Builder

        /**
         * Both component dependencies must be set before build(), because Dagger's generated
         * builder throws if either is missing.
         */
        fun uiComponent(uiComponent: UIComponent): Builder

        fun chatComponent(chatComponent: ChatComponent): Builder

        fun build(): AppComponent
    }
}
