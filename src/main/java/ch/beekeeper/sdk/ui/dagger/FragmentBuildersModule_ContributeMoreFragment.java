/*
 * Wires MoreFragment into dagger.android's injection map. The binding below stores this
 * subcomponent's factory under MoreFragment's class key, so injecting a MoreFragment builds a new
 * subcomponent for it.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.MoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMoreFragment {
  private FragmentBuildersModule_ContributeMoreFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MoreFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    /**
     * The factory's create receives the fragment instance, which is the subcomponent's only input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreFragment> {}
  }
}
