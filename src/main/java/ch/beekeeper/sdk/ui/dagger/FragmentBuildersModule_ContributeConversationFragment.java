/*
 * Adds ConversationFragment to dagger.android's injector map, keyed by its class, with the factory
 * of a subcomponent dedicated to that fragment.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ConversationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeConversationFragment {
  private FragmentBuildersModule_ContributeConversationFragment() {}

  /**
   * Lookup matches the exact runtime class, so fragments that only subclass ConversationFragment
   * are not served by this entry and need their own binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConversationFragmentSubcomponent extends AndroidInjector<ConversationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationFragment> {}
  }
}
