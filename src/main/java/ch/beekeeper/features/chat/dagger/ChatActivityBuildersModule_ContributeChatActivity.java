package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.chat.ChatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it wherever this module is included, which gives the bound
 * Factory an implementation.
 */
@dagger.Module(
    subcomponents = ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.class
)
public abstract class ChatActivityBuildersModule_ContributeChatActivity {
  /**
   * The module only declares bindings and is never instantiated.
   */
  private ChatActivityBuildersModule_ContributeChatActivity() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link ChatActivity}
   */
  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    /**
     * The dispatching injector reaches this factory through the ChatActivity class key below.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatActivity> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory factory);
}
