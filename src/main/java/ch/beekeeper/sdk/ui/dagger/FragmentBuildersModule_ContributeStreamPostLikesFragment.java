/*
 * Registers StreamPostLikesFragment for injection by keying its subcomponent Factory on
 * StreamPostLikesFragment.class in the multibound map of injector factories.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamPostLikesFragment.StreamPostLikesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamPostLikesFragment {
  private FragmentBuildersModule_ContributeStreamPostLikesFragment() {}

  /**
   * The map value type is AndroidInjector.Factory with a wildcard, so factories for different
   * fragment types can share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(StreamPostLikesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamPostLikesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StreamPostLikesFragmentSubcomponent extends AndroidInjector<StreamPostLikesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamPostLikesFragment> {}
  }
}
