/*
 * Registers a Dagger subcomponent that injects EnableBiometricsActivity, binding its factory into
 * a map keyed by activity class, where dagger.android looks up an activity's injector by that
 * class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeEnableBiometricsActivity {
  private ActivityBuildersModule_ContributeEnableBiometricsActivity() {}

  /**
   * A second binding under the same class key in this map would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(EnableBiometricsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnableBiometricsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EnableBiometricsActivitySubcomponent extends AndroidInjector<EnableBiometricsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnableBiometricsActivity> {}
  }
}
