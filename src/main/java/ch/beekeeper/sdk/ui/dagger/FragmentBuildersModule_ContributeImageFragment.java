/*
 * Registers ImageFragment for dagger.android member injection through a subcomponent whose factory
 * is stored in the class-keyed injector map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ImageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeImageFragment {
  /**
   * The private constructor blocks instantiation, which the abstract module never needs.
   */
  private FragmentBuildersModule_ContributeImageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ImageFragmentSubcomponent extends AndroidInjector<ImageFragment> {
    /**
     * create takes the ImageFragment being injected and binds it inside a new subcomponent, one
     * per injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageFragment> {}
  }
}
