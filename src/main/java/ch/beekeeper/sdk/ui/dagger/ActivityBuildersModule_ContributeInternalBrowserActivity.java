/*
 * Registers InternalBrowserActivity for dagger.android member injection. It pairs a subcomponent
 * for that activity with a map entry that points the dispatching injector to the subcomponent's
 * factory.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeInternalBrowserActivity {
  private ActivityBuildersModule_ContributeInternalBrowserActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InternalBrowserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InternalBrowserActivitySubcomponent.Factory builder);

  /**
   * This subcomponent has no modules of its own, so it only reaches bindings exposed by its parent
   * component; new dependencies of the activity must be provided there.
   */
  @Subcomponent
  public interface InternalBrowserActivitySubcomponent extends AndroidInjector<InternalBrowserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InternalBrowserActivity> {}
  }
}
