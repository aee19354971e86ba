/*
 * Registers a Dagger subcomponent that injects FileConfirmationActivity, binding its factory into
 * a map keyed by activity class, where dagger.android looks up an activity's injector by that
 * class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeFileConfirmationActivity {
  private ActivityBuildersModule_ContributeFileConfirmationActivity() {}

  /**
   * A second binding under the same class key in this map would make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(FileConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FileConfirmationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FileConfirmationActivitySubcomponent extends AndroidInjector<FileConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileConfirmationActivity> {}
  }
}
