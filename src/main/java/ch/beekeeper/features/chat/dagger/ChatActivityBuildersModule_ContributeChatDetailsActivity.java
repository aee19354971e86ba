package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it wherever this module is included. The Factory binding below
 * depends on that.
 */
@dagger.Module(
    subcomponents = ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent.class
)
public abstract class ChatActivityBuildersModule_ContributeChatDetailsActivity {
  /**
   * The module only declares bindings and is never instantiated.
   */
  private ChatActivityBuildersModule_ContributeChatDetailsActivity() {}

  /**
   * A subcomponent which can be implemented to inject members into
   * {@link ChatDetailsActivity}
   */
  @Subcomponent
  public interface ChatDetailsActivitySubcomponent extends AndroidInjector<ChatDetailsActivity> {
    /**
     * The dispatching injector looks up this factory by the ChatDetailsActivity class key.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatDetailsActivity> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatDetailsActivitySubcomponent.Factory factory);
}
