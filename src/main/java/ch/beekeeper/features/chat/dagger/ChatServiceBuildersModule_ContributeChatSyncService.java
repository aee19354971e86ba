/*
 * Registers a ChatScope subcomponent that injects the members of ChatSyncService and binds its
 * factory into the injector map under ChatSyncService.class. This lets dagger.android inject the
 * service when it asks for its injector.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.xmpp.ChatSyncService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.class)
public abstract class ChatServiceBuildersModule_ContributeChatSyncService {
    private ChatServiceBuildersModule_ContributeChatSyncService() {}

    @Binds
    @IntoMap
    @ClassKey(ChatSyncService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatSyncServiceSubcomponent.Factory builder);

    /**
     * Bindings scoped with ChatScope and resolved through this subcomponent are created once per
     * subcomponent, which means once per injected service instance.
     */
    @ChatScope
    @Subcomponent
    public interface ChatSyncServiceSubcomponent extends AndroidInjector<ChatSyncService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatSyncService> {}
    }
}
