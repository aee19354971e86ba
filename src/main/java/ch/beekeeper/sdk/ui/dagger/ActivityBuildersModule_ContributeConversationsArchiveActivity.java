/*
 * Wires ConversationsArchiveActivity into dagger.android injection. A subcomponent is declared on
 * the module, and its factory is placed in the injector map under
 * ConversationsArchiveActivity.class. The dispatching injector looks this entry up by the
 * activity's class and then uses the factory to build a subcomponent that injects the activity.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeConversationsArchiveActivity {
  private ActivityBuildersModule_ContributeConversationsArchiveActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationsArchiveActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationsArchiveActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ConversationsArchiveActivitySubcomponent extends AndroidInjector<ConversationsArchiveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationsArchiveActivity> {}
  }
}
