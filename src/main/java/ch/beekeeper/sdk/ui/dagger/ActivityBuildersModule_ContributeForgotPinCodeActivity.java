/*
 * Registers a Dagger subcomponent that injects ForgotPinCodeActivity, binding its factory into a
 * map keyed by activity class, where dagger.android looks up an activity's injector by that class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeForgotPinCodeActivity {
  private ActivityBuildersModule_ContributeForgotPinCodeActivity() {}

  /**
   * A second binding under the same class key in this map would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPinCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPinCodeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ForgotPinCodeActivitySubcomponent extends AndroidInjector<ForgotPinCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPinCodeActivity> {}
  }
}
