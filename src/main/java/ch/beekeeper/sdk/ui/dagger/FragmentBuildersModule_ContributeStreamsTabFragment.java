/*
 * Gives StreamsTabFragment its own injector subcomponent, whose Factory the module places in the
 * class-keyed injector-factory map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamsTabFragment {
  /**
   * The private constructor blocks instantiation, since all the members here are abstract
   * declarations or nested types.
   */
  private FragmentBuildersModule_ContributeStreamsTabFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StreamsTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamsTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StreamsTabFragmentSubcomponent extends AndroidInjector<StreamsTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamsTabFragment> {}
  }
}
