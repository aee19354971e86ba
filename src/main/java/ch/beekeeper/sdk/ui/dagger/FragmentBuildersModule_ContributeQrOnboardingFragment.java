/*
 * Registers QrOnboardingFragment for member injection by linking the subcomponent named in the
 * module annotation to a class-keyed map entry that holds its Factory.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuildersModule_ContributeQrOnboardingFragment.QrOnboardingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeQrOnboardingFragment {
  private FragmentBuildersModule_ContributeQrOnboardingFragment() {}

  /**
   * The key is QrOnboardingFragment.class, so a second module binding the same key into this map
   * is rejected as a duplicate entry.
   */
  @Binds
  @IntoMap
  @ClassKey(QrOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrOnboardingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface QrOnboardingFragmentSubcomponent extends AndroidInjector<QrOnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QrOnboardingFragment> {}
  }
}
