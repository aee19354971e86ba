/*
 * Makes MovePostStreamSelectorFragment injectable through dagger.android. The module declares a
 * subcomponent for that fragment and contributes its factory to the class-keyed map of injector
 * factories.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMovePostStreamSelectorFragment {
  private FragmentBuildersModule_ContributeMovePostStreamSelectorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MovePostStreamSelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MovePostStreamSelectorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MovePostStreamSelectorFragmentSubcomponent extends AndroidInjector<MovePostStreamSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MovePostStreamSelectorFragment> {}
  }
}
