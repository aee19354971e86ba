/*
 * Registers GroupConversationDetailsActivity with dagger.android. At injection time the activity's
 * class selects the factory bound here, which builds a fresh subcomponent holding that activity
 * and injects it.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeGroupConversationDetailsActivity.GroupConversationDetailsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeGroupConversationDetailsActivity {
  private ActivityBuildersModule_ContributeGroupConversationDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GroupConversationDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupConversationDetailsActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so every dependency the activity asks for must
   * come from the parent graph.
   */
  @Subcomponent
  public interface GroupConversationDetailsActivitySubcomponent extends AndroidInjector<GroupConversationDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupConversationDetailsActivity> {}
  }
}
