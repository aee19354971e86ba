/*
 * Makes UserDirectoryFragment injectable: its subcomponent is declared on the module, and the
 * subcomponent's Factory is stored in the injector-factory map under UserDirectoryFragment.class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.UserDirectoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeUserDirectoryFragment {
  private FragmentBuildersModule_ContributeUserDirectoryFragment() {}

  /**
   * The lookup uses the exact class, so a subclass of UserDirectoryFragment would not match this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDirectoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDirectoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UserDirectoryFragmentSubcomponent extends AndroidInjector<UserDirectoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDirectoryFragment> {}
  }
}
