/*
 * Connects StreamFragment to a dedicated subcomponent by binding that subcomponent's Factory under
 * StreamFragment.class in the shared map of injector factories.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.StreamFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamFragment.StreamFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamFragment {
  /**
   * The constructor is private, so the class serves only as a holder of declarations.
   */
  private FragmentBuildersModule_ContributeStreamFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StreamFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StreamFragmentSubcomponent extends AndroidInjector<StreamFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamFragment> {}
  }
}
