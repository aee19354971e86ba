/*
 * Makes PinCodeActivity from the pin-code UI package injectable through dagger.android, binding
 * its subcomponent factory under the activity's class key.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePinCodeActivity {
  private ActivityBuildersModule_ContributePinCodeActivity() {}

  /**
   * Lookup uses the activity's runtime class, so only an instance whose class is exactly
   * PinCodeActivity reaches this factory; a subclass would need its own binding.
   */
  @Binds
  @IntoMap
  @ClassKey(PinCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PinCodeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PinCodeActivitySubcomponent extends AndroidInjector<PinCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinCodeActivity> {}
  }
}
