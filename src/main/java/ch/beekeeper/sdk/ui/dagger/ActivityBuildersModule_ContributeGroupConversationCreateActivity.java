/*
 * Wires GroupConversationCreateActivity into dagger.android member injection. It declares a
 * subcomponent for the activity and places that subcomponent's factory into the class-keyed
 * injector map.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeGroupConversationCreateActivity.GroupConversationCreateActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeGroupConversationCreateActivity {
  private ActivityBuildersModule_ContributeGroupConversationCreateActivity() {}

  /**
   * Dagger rejects the build if another binding puts the same GroupConversationCreateActivity key
   * into this map, so the class may be registered only once.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupConversationCreateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupConversationCreateActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GroupConversationCreateActivitySubcomponent extends AndroidInjector<GroupConversationCreateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupConversationCreateActivity> {}
  }
}
