/*
 * Registers ChangePinCodeActivity with dagger.android. The module binds the factory of its own
 * subcomponent into the map of AndroidInjector factories keyed by ChangePinCodeActivity.class.
 * Without that entry, a request to inject this activity would find no factory for its class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeChangePinCodeActivity {
  private ActivityBuildersModule_ContributeChangePinCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePinCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePinCodeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePinCodeActivitySubcomponent extends AndroidInjector<ChangePinCodeActivity> {
    /**
     * Factory that dagger.android calls with the activity instance. It returns the subcomponent
     * that then injects that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePinCodeActivity> {}
  }
}
