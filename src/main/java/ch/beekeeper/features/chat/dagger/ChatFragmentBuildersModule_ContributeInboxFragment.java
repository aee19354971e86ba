/*
 * Registers a Dagger subcomponent that injects the members of an InboxFragment, and binds that
 * subcomponent's factory into a map keyed by InboxFragment.class. At runtime, dagger.android looks
 * up this key to find the injector for a given fragment instance.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.inbox.InboxFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent.class)
public abstract class ChatFragmentBuildersModule_ContributeInboxFragment {
    /**
     * The constructor is private because Dagger only reads this module's annotations and never
     * creates an instance of it.
     */
    private ChatFragmentBuildersModule_ContributeInboxFragment() {}

    @Binds
    @IntoMap
    @ClassKey(InboxFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InboxFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface InboxFragmentSubcomponent extends AndroidInjector<InboxFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InboxFragment> {}
    }
}
