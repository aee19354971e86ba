/*
 * Registers UserSelectorFragment for member injection through a subcomponent whose Factory is
 * bound into the map of injector factories keyed by class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeUserSelectorFragment {
  private FragmentBuildersModule_ContributeUserSelectorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UserSelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserSelectorFragmentSubcomponent.Factory builder);

  /**
   * A fresh subcomponent comes from each Factory create call and serves the one
   * UserSelectorFragment it was created for.
   */
  @Subcomponent
  public interface UserSelectorFragmentSubcomponent extends AndroidInjector<UserSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserSelectorFragment> {}
  }
}
