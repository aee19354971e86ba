/*
 * Makes HomeActivity injectable through dagger.android by binding its subcomponent factory into
 * the map of injector factories keyed by class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeHomeActivity {
  /**
   * The module holds only abstract bindings, so no instance is ever needed, and the private
   * constructor blocks creating one.
   */
  private ActivityBuildersModule_ContributeHomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
