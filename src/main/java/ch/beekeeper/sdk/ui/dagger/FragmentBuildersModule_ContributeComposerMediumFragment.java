/*
 * Lets dagger.android inject ComposerMediumFragment. Its subcomponent factory is bound into the
 * class-keyed map, which the injector consults when the fragment requests injection.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeComposerMediumFragment {
  private FragmentBuildersModule_ContributeComposerMediumFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ComposerMediumFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ComposerMediumFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent with no modules, it takes all its bindings from the parent component that
   * includes this module.
   */
  @Subcomponent
  public interface ComposerMediumFragmentSubcomponent extends AndroidInjector<ComposerMediumFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComposerMediumFragment> {}
  }
}
