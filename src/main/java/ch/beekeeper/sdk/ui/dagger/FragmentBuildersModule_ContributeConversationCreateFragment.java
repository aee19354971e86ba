/*
 * Makes ConversationCreateFragment injectable through dagger.android. The fragment's class selects
 * the factory bound here, which creates a subcomponent for that fragment and injects its members.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeConversationCreateFragment {
  private FragmentBuildersModule_ContributeConversationCreateFragment() {}

  /**
   * The binding is an alias with no body, so the factory's implementation comes entirely from the
   * subcomponent declared below.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationCreateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationCreateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConversationCreateFragmentSubcomponent extends AndroidInjector<ConversationCreateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationCreateFragment> {}
  }
}
