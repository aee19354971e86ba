/*
 * Links UsersShareFragment to a subcomponent whose Factory is stored under the fragment's class in
 * the shared injector-factory map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.UsersShareFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeUsersShareFragment {
  private FragmentBuildersModule_ContributeUsersShareFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UsersShareFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UsersShareFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UsersShareFragmentSubcomponent extends AndroidInjector<UsersShareFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UsersShareFragment> {}
  }
}
