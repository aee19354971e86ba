/*
 * Declares a ChatScope subcomponent for member injection into MessageSendingService and maps its
 * factory under MessageSendingService.class. dagger.android resolves the service's injector
 * through that key.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.xmpp.MessageSendingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.class)
public abstract class ChatServiceBuildersModule_ContributeMessageSendingService {
    private ChatServiceBuildersModule_ContributeMessageSendingService() {}

    @Binds
    @IntoMap
    @ClassKey(MessageSendingService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageSendingServiceSubcomponent.Factory builder);

    /**
     * Because the subcomponent carries ChatScope, any ChatScope binding it resolves is created
     * once per subcomponent. Each injection of the service gets its own copy.
     */
    @ChatScope
    @Subcomponent
    public interface MessageSendingServiceSubcomponent extends AndroidInjector<MessageSendingService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageSendingService> {}
    }
}
