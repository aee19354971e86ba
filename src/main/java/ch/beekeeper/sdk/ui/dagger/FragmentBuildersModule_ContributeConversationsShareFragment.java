/*
 * Lets dagger.android inject ConversationsShareFragment by binding the factory of its own
 * subcomponent into the class-keyed injector map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeConversationsShareFragment {
  /**
   * The module has only abstract members, so it is never instantiated; the private constructor
   * enforces that.
   */
  private FragmentBuildersModule_ContributeConversationsShareFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationsShareFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationsShareFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConversationsShareFragmentSubcomponent extends AndroidInjector<ConversationsShareFragment> {
    /**
     * Each call to create makes a new subcomponent holding the given fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationsShareFragment> {}
  }
}
