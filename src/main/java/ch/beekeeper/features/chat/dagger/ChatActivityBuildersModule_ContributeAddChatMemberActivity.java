/*
 * Registers AddChatMemberActivity for Android injection. The module installs a subcomponent and
 * binds that subcomponent's factory into a map of injector factories keyed by class. A lookup for
 * this activity's class then returns the factory, which builds the injector that fills the
 * activity's fields.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent.class
)
public abstract class ChatActivityBuildersModule_ContributeAddChatMemberActivity {
  /**
   * Private, so the module is never instantiated; only its annotations and abstract binding are
   * read.
   */
  private ChatActivityBuildersModule_ContributeAddChatMemberActivity() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link AddChatMemberActivity}
   */
  @Subcomponent
  public interface AddChatMemberActivitySubcomponent extends AndroidInjector<AddChatMemberActivity> {
    /**
     * create takes the activity instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddChatMemberActivity> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(AddChatMemberActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddChatMemberActivitySubcomponent.Factory factory);
}
