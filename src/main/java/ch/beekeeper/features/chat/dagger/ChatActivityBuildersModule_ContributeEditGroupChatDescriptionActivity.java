/*
 * Makes EditGroupChatDescriptionActivity injectable through Android injection. The module names a
 * subcomponent and adds that subcomponent's factory to the shared map of injector factories, keyed
 * by the activity's class. Injecting an instance then resolves the factory from the map and uses
 * the resulting injector to populate the activity's fields.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity.EditGroupChatDescriptionActivitySubcomponent.class
)
public abstract class ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity {
  /**
   * Never instantiated: the module is used only through its annotations and abstract binding
   * method.
   */
  private ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity() {}

  /**
   * A subcomponent which can be implemented to inject members into
   * {@link EditGroupChatDescriptionActivity}
   */
  @Subcomponent
  public interface EditGroupChatDescriptionActivitySubcomponent extends AndroidInjector<EditGroupChatDescriptionActivity> {
    /**
     * create receives the activity instance and returns an injector scoped to that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditGroupChatDescriptionActivity> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(EditGroupChatDescriptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditGroupChatDescriptionActivitySubcomponent.Factory factory);
}
