/*
 * Generates Dagger-Android injectors for the chat sync and message sending services. ChatScope is
 * applied to each generated subcomponent, so scoped bindings are shared within it.
 */
package ch.beekeeper.features.chat.dagger

import ch.beekeeper.features.chat.xmpp.ChatSyncService
import ch.beekeeper.features.chat.xmpp.MessageSendingService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatServiceBuildersModule {

    @ContributesAndroidInjector
    @ChatScope
    abstract fun contributeChatSyncService(): ChatSyncService

    @ContributesAndroidInjector
    @ChatScope
    abstract fun contributeMessageSendingService(): MessageSendingService

}
