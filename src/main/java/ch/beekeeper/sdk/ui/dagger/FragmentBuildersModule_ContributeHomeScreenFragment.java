/*
 * Lets dagger.android inject HomeScreenFragment by binding its subcomponent factory into the map
 * of injector factories under the fragment's class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeHomeScreenFragment {
  private FragmentBuildersModule_ContributeHomeScreenFragment() {}

  /**
   * The key is the exact class, so only instances whose runtime class is HomeScreenFragment reach
   * this factory; subclasses need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeScreenFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeScreenFragmentSubcomponent extends AndroidInjector<HomeScreenFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeScreenFragment> {}
  }
}
