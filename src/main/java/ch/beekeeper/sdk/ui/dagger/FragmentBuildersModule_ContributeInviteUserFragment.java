/*
 * Adds InviteUserFragment to dagger.android's injector map under its class, with the factory of a
 * subcomponent that injects that fragment.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeInviteUserFragment.InviteUserFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeInviteUserFragment {
  private FragmentBuildersModule_ContributeInviteUserFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InviteUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteUserFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteUserFragmentSubcomponent extends AndroidInjector<InviteUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteUserFragment> {}
  }
}
