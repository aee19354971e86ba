package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it wherever this module is included. The Factory binding below
 * relies on it.
 */
@dagger.Module(
    subcomponents = ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.class
)
public abstract class ChatFragmentBuildersModule_ContributeChatDetailsFragment {
  /**
   * The module only declares bindings, so it is never instantiated.
   */
  private ChatFragmentBuildersModule_ContributeChatDetailsFragment() {}

  /**
   * A subcomponent which can be implemented to inject members into {@link ChatDetailsFragment}
   */
  @Subcomponent
  public interface ChatDetailsFragmentSubcomponent extends AndroidInjector<ChatDetailsFragment> {
    /**
     * This factory is found through the ChatDetailsFragment class key, which is separate from the
     * activity's entry.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatDetailsFragment> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatDetailsFragmentSubcomponent.Factory factory);
}
