/*
 * Registers ConnectivityFragment with dagger.android by putting its subcomponent factory into the
 * injector map under the fragment's class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeConnectivityFragment {
  private FragmentBuildersModule_ContributeConnectivityFragment() {}

  /**
   * If another module also maps ConnectivityFragment, Dagger reports a duplicate key and the build
   * stops.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectivityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectivityFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConnectivityFragmentSubcomponent extends AndroidInjector<ConnectivityFragment> {
    /**
     * create receives the fragment and binds it in the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectivityFragment> {}
  }
}
