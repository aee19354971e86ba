/*
 * Registers ConversationCreateActivity for dagger.android. Its subcomponent is declared on the
 * module, and the factory of that subcomponent is bound into the injector map under
 * ConversationCreateActivity.class. When such an activity requests injection, the dispatcher uses
 * that factory to create the subcomponent and inject the activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeConversationCreateActivity {
  private ActivityBuildersModule_ContributeConversationCreateActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationCreateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationCreateActivitySubcomponent.Factory builder);

  /**
   * Takes its bindings from the enclosing component and adds only what it needs to inject a
   * ConversationCreateActivity instance.
   */
  @Subcomponent
  public interface ConversationCreateActivitySubcomponent extends AndroidInjector<ConversationCreateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationCreateActivity> {}
  }
}
