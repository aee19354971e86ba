/*
 * Lets dagger.android inject LoadingContentFragment. When the fragment asks for injection, its
 * class picks the factory bound here, which creates a subcomponent and fills the fragment's
 * fields.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeLoadingContentFragment {
  private FragmentBuildersModule_ContributeLoadingContentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoadingContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoadingContentFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules, so the fragment can only receive types already bound in the
   * parent component.
   */
  @Subcomponent
  public interface LoadingContentFragmentSubcomponent extends AndroidInjector<LoadingContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoadingContentFragment> {}
  }
}
