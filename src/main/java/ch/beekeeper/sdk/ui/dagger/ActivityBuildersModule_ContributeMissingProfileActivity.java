/*
 * Registers MissingProfileActivity with dagger.android by binding the factory of its own
 * subcomponent into the injector map under the activity's class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeMissingProfileActivity {
  private ActivityBuildersModule_ContributeMissingProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MissingProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MissingProfileActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MissingProfileActivitySubcomponent extends AndroidInjector<MissingProfileActivity> {
    /**
     * The Factory adds nothing to AndroidInjector.Factory. create takes the activity instance and
     * builds a new subcomponent for each injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MissingProfileActivity> {}
  }
}
