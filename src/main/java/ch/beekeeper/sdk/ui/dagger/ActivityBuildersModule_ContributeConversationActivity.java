/*
 * Makes ConversationActivity injectable. The module declares a subcomponent and places that
 * subcomponent's factory in the class-keyed AndroidInjector factory map, which dagger.android
 * searches by the activity's class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ConversationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeConversationActivity {
  private ActivityBuildersModule_ContributeConversationActivity() {}

  /**
   * Contributes one map entry, keyed by ConversationActivity.class, whose value is the
   * subcomponent factory seen as the generic AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ConversationActivitySubcomponent extends AndroidInjector<ConversationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationActivity> {}
  }
}
