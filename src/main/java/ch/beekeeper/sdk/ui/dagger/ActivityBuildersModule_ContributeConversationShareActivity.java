/*
 * Lets dagger.android inject a ConversationShareActivity. The module lists a subcomponent for the
 * activity and binds that subcomponent's factory into the multibound map of injector factories.
 * The map key is ConversationShareActivity.class, so injecting this activity goes through this
 * factory.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ConversationShareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeConversationShareActivity {
  private ActivityBuildersModule_ContributeConversationShareActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationShareActivitySubcomponent.Factory builder);

  /**
   * The subcomponent's type parameter has to match the map key's class. Otherwise the injector
   * built for this key would not accept the activity it is given.
   */
  @Subcomponent
  public interface ConversationShareActivitySubcomponent extends AndroidInjector<ConversationShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationShareActivity> {}
  }
}
