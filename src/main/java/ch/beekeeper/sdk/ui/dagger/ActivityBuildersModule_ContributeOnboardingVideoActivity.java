/*
 * Registers OnboardingVideoActivity for dagger.android member injection by binding its
 * subcomponent factory into the class-keyed injector map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeOnboardingVideoActivity {
  /**
   * No instance of this module is ever made, because its one binding is abstract; the private
   * constructor keeps it that way.
   */
  private ActivityBuildersModule_ContributeOnboardingVideoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingVideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingVideoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OnboardingVideoActivitySubcomponent extends AndroidInjector<OnboardingVideoActivity> {
    /**
     * create binds the activity instance into a new subcomponent each time it runs.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingVideoActivity> {}
  }
}
