/*
 * Declares a Dagger module whose subcomponent injects MessageSendingService, and registers the
 * subcomponent's factory in the class-keyed AndroidInjector factory map. Injection requested for a
 * MessageSendingService instance is routed through this subcomponent.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.services.MessageSendingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.class
)
public abstract class UIServiceBuildersModule_ContributeMessageSendingService {

    private UIServiceBuildersModule_ContributeMessageSendingService() {
    }

    @Binds
    @IntoMap
    @ClassKey(MessageSendingService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageSendingServiceSubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules of its own, so it can only use bindings visible from its
     * parent component.
     */
    @Subcomponent
    public interface MessageSendingServiceSubcomponent extends AndroidInjector<MessageSendingService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageSendingService> {

        }
    }
}
