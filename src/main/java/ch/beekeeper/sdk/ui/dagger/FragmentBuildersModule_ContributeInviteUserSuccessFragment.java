/*
 * Registers InviteUserSuccessFragment with dagger.android by attaching a subcomponent for it and
 * binding that subcomponent's factory into the class-keyed injector map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeInviteUserSuccessFragment.InviteUserSuccessFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeInviteUserSuccessFragment {
  private FragmentBuildersModule_ContributeInviteUserSuccessFragment() {}

  /**
   * Factory<?> is the shared map value type, which is why the specific Factory is bound in its
   * wildcard form.
   */
  @Binds
  @IntoMap
  @ClassKey(InviteUserSuccessFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteUserSuccessFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteUserSuccessFragmentSubcomponent extends AndroidInjector<InviteUserSuccessFragment> {
    /**
     * create binds the fragment instance into a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteUserSuccessFragment> {}
  }
}
