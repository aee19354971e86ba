/*
 * Wires StreamWrapperFragment into injection by binding the Factory of its subcomponent into the
 * injector-factory map under the fragment's class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamWrapperFragment.StreamWrapperFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamWrapperFragment {
  private FragmentBuildersModule_ContributeStreamWrapperFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StreamWrapperFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamWrapperFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent an inject method for StreamWrapperFragment,
   * and the nested Factory gives it a create method taking that fragment.
   */
  @Subcomponent
  public interface StreamWrapperFragmentSubcomponent extends AndroidInjector<StreamWrapperFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamWrapperFragment> {}
  }
}
