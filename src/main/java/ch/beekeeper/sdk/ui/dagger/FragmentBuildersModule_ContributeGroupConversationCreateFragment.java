/*
 * Adds GroupConversationCreateFragment to dagger.android's class-keyed injector map, so requesting
 * injection for it builds a dedicated subcomponent and injects the fragment's members.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent in the module annotation installs it under the component that includes
 * this module; without it the Factory bound below could not be resolved.
 */
@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeGroupConversationCreateFragment {
  private FragmentBuildersModule_ContributeGroupConversationCreateFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GroupConversationCreateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupConversationCreateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GroupConversationCreateFragmentSubcomponent extends AndroidInjector<GroupConversationCreateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupConversationCreateFragment> {}
  }
}
