/*
 * Makes MandatoryCreatePinCodeActivity injectable through dagger.android. The subcomponent named
 * in the module annotation gets a factory, and that factory is stored in the class-keyed map the
 * dispatching injector reads.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it to whichever component includes this module; without
 * it the Factory bound below could not be resolved.
 */
@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity {
  private ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MandatoryCreatePinCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MandatoryCreatePinCodeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MandatoryCreatePinCodeActivitySubcomponent extends AndroidInjector<MandatoryCreatePinCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MandatoryCreatePinCodeActivity> {}
  }
}
