/*
 * Makes InternalBrowserFragment injectable through dagger.android. Its own subcomponent is
 * declared here, and that subcomponent's factory is bound into the map keyed by fragment class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeInternalBrowserFragment {
  private FragmentBuildersModule_ContributeInternalBrowserFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InternalBrowserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InternalBrowserFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, the subcomponent relies entirely on its parent component for the
   * fragment's dependencies, so new ones must be provided there.
   */
  @Subcomponent
  public interface InternalBrowserFragmentSubcomponent extends AndroidInjector<InternalBrowserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InternalBrowserFragment> {}
  }
}
