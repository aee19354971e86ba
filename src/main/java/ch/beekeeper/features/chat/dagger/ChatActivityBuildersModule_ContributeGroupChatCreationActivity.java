/*
 * Adds GroupChatCreationActivity to Android injection. A subcomponent is installed, and its
 * factory goes into the map of injector factories under the activity's class key. Injection for an
 * instance looks the class up in that map, takes this factory and builds the subcomponent that
 * supplies the activity's fields.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatActivityBuildersModule_ContributeGroupChatCreationActivity.GroupChatCreationActivitySubcomponent.class
)
public abstract class ChatActivityBuildersModule_ContributeGroupChatCreationActivity {
  /**
   * Private, so nothing can create the module; only its declarations matter.
   */
  private ChatActivityBuildersModule_ContributeGroupChatCreationActivity() {}

  /**
   * A subcomponent which can be implemented to inject members into
   * {@link GroupChatCreationActivity}
   */
  @Subcomponent
  public interface GroupChatCreationActivitySubcomponent extends AndroidInjector<GroupChatCreationActivity> {
    /**
     * create turns the activity instance into the injector that fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupChatCreationActivity> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupChatCreationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupChatCreationActivitySubcomponent.Factory factory);
}
