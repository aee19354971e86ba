/*
 * Makes StreamPostEditorFragment injectable: the subcomponent named in the module annotation is
 * bound through its Factory into the injector-factory map under the fragment's class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeStreamPostEditorFragment.StreamPostEditorFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeStreamPostEditorFragment {
  private FragmentBuildersModule_ContributeStreamPostEditorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StreamPostEditorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamPostEditorFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent's only job is member injection of one StreamPostEditorFragment, which it gets
   * by extending AndroidInjector for that type.
   */
  @Subcomponent
  public interface StreamPostEditorFragmentSubcomponent extends AndroidInjector<StreamPostEditorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StreamPostEditorFragment> {}
  }
}
