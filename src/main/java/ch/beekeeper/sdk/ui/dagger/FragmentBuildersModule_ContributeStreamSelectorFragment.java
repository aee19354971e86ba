/*
 * Supplies StreamSelectorFragment with an injector: the nested subcomponent's Factory goes into
 * the class-keyed injector-factory map via the binding below.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamSelectorFragment.StreamSelectorFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamSelectorFragment {
  private FragmentBuildersModule_ContributeStreamSelectorFragment() {}

  /**
   * The subcomponent must also be listed in the module annotation, so that it exists as a child of
   * the component that installs this module.
   */
  @Binds
  @IntoMap
  @ClassKey(StreamSelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamSelectorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StreamSelectorFragmentSubcomponent extends AndroidInjector<StreamSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamSelectorFragment> {}
  }
}
