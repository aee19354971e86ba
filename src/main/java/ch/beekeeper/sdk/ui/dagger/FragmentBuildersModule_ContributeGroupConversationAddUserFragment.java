/*
 * Registers GroupConversationAddUserFragment with dagger.android. It pairs a subcomponent for the
 * fragment with a map entry, keyed by the fragment class, that points to the subcomponent's
 * factory.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeGroupConversationAddUserFragment {
  private FragmentBuildersModule_ContributeGroupConversationAddUserFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GroupConversationAddUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupConversationAddUserFragmentSubcomponent.Factory builder);

  /**
   * Having no modules, this subcomponent can only hand the fragment types its parent component
   * already binds; anything else fails the build.
   */
  @Subcomponent
  public interface GroupConversationAddUserFragmentSubcomponent extends AndroidInjector<GroupConversationAddUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupConversationAddUserFragment> {}
  }
}
