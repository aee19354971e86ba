/*
 * Makes OnboardingStartFragment injectable: the module declares a subcomponent and binds that
 * subcomponent's Factory into a map of injector factories keyed by the fragment's class. Looking
 * up that class yields a factory that builds an injector for one fragment instance.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeOnboardingStartFragment.OnboardingStartFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeOnboardingStartFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private FragmentBuildersModule_ContributeOnboardingStartFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingStartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingStartFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OnboardingStartFragmentSubcomponent extends AndroidInjector<OnboardingStartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingStartFragment> {}
  }
}
