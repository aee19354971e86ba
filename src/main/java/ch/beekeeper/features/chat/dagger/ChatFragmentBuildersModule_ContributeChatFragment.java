package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.chat.ChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it wherever this module is included. The Factory binding below
 * depends on it.
 */
@dagger.Module(
    subcomponents = ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.class
)
public abstract class ChatFragmentBuildersModule_ContributeChatFragment {
  /**
   * The module only declares bindings and is never instantiated.
   */
  private ChatFragmentBuildersModule_ContributeChatFragment() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link ChatFragment}
   */
  @Subcomponent
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    /**
     * The dispatching injector looks up this factory by the ChatFragment class key.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatFragment> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory factory);
}
