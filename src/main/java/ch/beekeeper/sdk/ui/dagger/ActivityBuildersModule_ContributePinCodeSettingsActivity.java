/*
 * Adds PinCodeSettingsActivity to dagger.android's map of injector factories. Injecting the
 * activity looks up its class, builds the subcomponent declared here and fills the activity's
 * fields.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module is abstract and holds one binding plus the subcomponent link, so components include
 * it rather than instantiate it.
 */
@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePinCodeSettingsActivity {
  private ActivityBuildersModule_ContributePinCodeSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PinCodeSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PinCodeSettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PinCodeSettingsActivitySubcomponent extends AndroidInjector<PinCodeSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinCodeSettingsActivity> {}
  }
}
