/*
 * Ties StreamDetailsFragment to its own injector subcomponent, whose Factory is placed in the
 * class-keyed map of injector factories so it can be found by the fragment's runtime class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamDetailsFragment.StreamDetailsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamDetailsFragment {
  private FragmentBuildersModule_ContributeStreamDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StreamDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StreamDetailsFragmentSubcomponent extends AndroidInjector<StreamDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamDetailsFragment> {}
  }
}
