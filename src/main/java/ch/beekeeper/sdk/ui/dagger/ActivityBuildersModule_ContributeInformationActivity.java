/*
 * Binds a dagger.android injector for InformationActivity. The activity's class is the map key,
 * and the value is the factory of a subcomponent that injects it.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.InformationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeInformationActivity {
  private ActivityBuildersModule_ContributeInformationActivity() {}

  /**
   * Lookup uses the runtime class as an exact key, so a subclass of InformationActivity would not
   * find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(InformationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InformationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface InformationActivitySubcomponent extends AndroidInjector<InformationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InformationActivity> {}
  }
}
