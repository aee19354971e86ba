/*
 * Declares a subcomponent that performs member injection on MessageInfoFragment and puts its
 * factory into the multibound injector map under MessageInfoFragment.class. The fragment can be
 * injected only if this module is included in a parent component.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.class)
public abstract class ChatFragmentBuildersModule_ContributeMessageInfoFragment {
    private ChatFragmentBuildersModule_ContributeMessageInfoFragment() {}

    @Binds
    @IntoMap
    @ClassKey(MessageInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageInfoFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MessageInfoFragmentSubcomponent extends AndroidInjector<MessageInfoFragment> {
        /**
         * Dagger calls this factory with the fragment instance each time one is injected, so every
         * injection gets a new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageInfoFragment> {}
    }
}
