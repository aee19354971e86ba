/*
 * Lets dagger.android inject GroupConversationAddUserActivity. A factory for its subcomponent is
 * added to a map keyed by the activity class. The dispatching injector looks the activity up
 * there, creates the subcomponent and fills the activity's fields.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeGroupConversationAddUserActivity {
  private ActivityBuildersModule_ContributeGroupConversationAddUserActivity() {}

  /**
   * The Factory type is returned as Factory<?> so that every class's entry fits one map value
   * type.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupConversationAddUserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupConversationAddUserActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GroupConversationAddUserActivitySubcomponent extends AndroidInjector<GroupConversationAddUserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupConversationAddUserActivity> {}
  }
}
