/*
 * Wires MovePostStreamSelectorActivity into dagger.android. The module declares a subcomponent for
 * the activity and binds that subcomponent's factory into the map the dispatching injector
 * searches by class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeMovePostStreamSelectorActivity {
  private ActivityBuildersModule_ContributeMovePostStreamSelectorActivity() {}

  /**
   * The return type is widened to Factory<?> so this entry shares one map value type with the
   * factories for other classes.
   */
  @Binds
  @IntoMap
  @ClassKey(MovePostStreamSelectorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MovePostStreamSelectorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MovePostStreamSelectorActivitySubcomponent extends AndroidInjector<MovePostStreamSelectorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MovePostStreamSelectorActivity> {}
  }
}
