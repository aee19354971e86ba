/*
 * Adds MessageInfoActivity to dagger.android's class-keyed map of injector factories, so injecting
 * the activity creates its subcomponent and fills its fields.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.MessageInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeMessageInfoActivity {
  private ActivityBuildersModule_ContributeMessageInfoActivity() {}

  /**
   * Two bindings with the MessageInfoActivity key in the same map fail the build, since a map
   * multibinding allows one value per key.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageInfoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MessageInfoActivitySubcomponent extends AndroidInjector<MessageInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageInfoActivity> {}
  }
}
